package com.library.ad.data.net.response;

/**
 * The envelope of every ad server answer.
 */
public class AdResponse {
    public boolean result;
    public int errorCode;
    public String errorMsg;

    public boolean getResult() { return result; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
