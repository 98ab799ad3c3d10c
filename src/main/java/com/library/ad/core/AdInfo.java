package com.library.ad.core;

/**
 * What one ad is: its placement, unit, network code and ad type, plus the placement's test type
 * and ad system id. Handed to every listener with each event.
 */
public class AdInfo {
    private String placeId;
    private String unitId;
    private String adSource;
    private int adType;
    private String testType;
    private String adSyId;

    public String getPlaceId() { return placeId; }
    public void setPlaceId(String placeId) { this.placeId = placeId; }
    public String getUnitId() { return unitId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public String getAdSource() { return adSource; }
    public void setAdSource(String adSource) { this.adSource = adSource; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public String getTestType() { return testType; }
    public void setTestType(String testType) { this.testType = testType; }
    public String getAdSyId() { return adSyId; }
    public void setAdSyId(String adSyId) { this.adSyId = adSyId; }

    @Override
    public String toString() {
        return "AdInfo{" + placeId + ", " + adSource + ", " + unitId + ", type " + adType + "}";
    }
}
