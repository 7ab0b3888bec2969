/*
 * Empty final class with no fields or methods.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

public final class ConsentOptionHolder {
}
