package com.lansano.otpublishers.headless.UI.UIProperty;

/** Style of a button of a consent screen; enabled is "true" where the configuration turns it on. */
public class ButtonProperty {
    private String backgroundColor;
    private String textColor;
    private String borderColor;
    private String enabled;
    private FontProperty fontProperty = new FontProperty();

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public FontProperty getFontProperty() {
        return fontProperty;
    }
}
