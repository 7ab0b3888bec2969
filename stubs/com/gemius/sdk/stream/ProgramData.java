// Stand-in for the Gemius SDK (com.gemius.sdk, not on Maven Central): analytics calls are taken and
// logged, nothing is sent; an AdOcean banner reports that it has no ad. Only the members the app calls.
package com.gemius.sdk.stream;

import java.io.Serializable;
import java.util.HashMap;

/** What a program (a played item) is. */
public class ProgramData implements Serializable {
    public enum ProgramType { VIDEO }

    private String name;
    private Integer duration;
    private ProgramType programType;
    private String premiereDate;
    private String series;
    private final HashMap<String, String> customParameters = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Seconds. */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public ProgramType getProgramType() {
        return programType;
    }

    public void setProgramType(ProgramType programType) {
        this.programType = programType;
    }

    public String getPremiereDate() {
        return premiereDate;
    }

    public void setPremiereDate(String premiereDate) {
        this.premiereDate = premiereDate;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void addCustomParameter(String key, String value) {
        customParameters.put(key, value);
    }
}
