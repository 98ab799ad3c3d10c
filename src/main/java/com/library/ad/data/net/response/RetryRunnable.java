package com.library.ad.data.net.response;

/**
 * Base of the remote-config server's answer: the same envelope as the ad server's.
 */
public class RetryRunnable extends AdResponse {
}
