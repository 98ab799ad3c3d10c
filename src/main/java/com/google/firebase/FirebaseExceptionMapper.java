/*
 * Turns a Status into an exception for SDK callers. getException picks the exception type from the
 * int field f and builds the message from field g. When g is null, the message comes from
 * convertStatusCode, which maps known integer codes to their constant names and any other value to
 * an "unknown status code" text.
 */
package com.google.firebase;

import androidx.annotation.NonNull;

import b.g5_2;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * Maps {@link Status} objects returned from a remote into generic SDK {@link Exception}
 * classes.
 */
@KeepForSdk
public class FirebaseExceptionMapper implements StatusExceptionMapper {

  /**
   * Only the value 8 in f yields FirebaseException; every other value, 0 included, yields
   * FirebaseApiNotAvailableException. Both branches build the message the same way, so a null g
   * with f equal to 7 gives "NETWORK_ERROR".
   */
  @Override
  @NonNull
  public final Exception getException(@NonNull Status status) {
    // Status code 8 is INTERNAL_ERROR
    if (status.f == 8) {
      String msg = status.g != null ? status.g : convertStatusCode(status.f);
      return new FirebaseException(msg);
    } else {
      String msg = status.g != null ? status.g : convertStatusCode(status.f);
      return new FirebaseApiNotAvailableException(msg);
    }
  }

  private static String convertStatusCode(int statusCode) {
    switch (statusCode) {
        case -1:
            return "SUCCESS_CACHE";
        case 0:
            return "SUCCESS";
        case 2:
            return "SERVICE_VERSION_UPDATE_REQUIRED";
        case 3:
            return "SERVICE_DISABLED";
        case 4:
            return "SIGN_IN_REQUIRED";
        case 5:
            return "INVALID_ACCOUNT";
        case 6:
            return "RESOLUTION_REQUIRED";
        case 7:
            return "NETWORK_ERROR";
        case 8:
            return "INTERNAL_ERROR";
        case 10:
            return "DEVELOPER_ERROR";
        case 13:
            return "ERROR";
        case 14:
            return "INTERRUPTED";
        case 15:
            return "TIMEOUT";
        case 16:
            return "CANCELED";
        case 17:
            return "API_NOT_CONNECTED";
        case 18:
            return "DEAD_CLIENT";
        case 19:
            return "REMOTE_EXCEPTION";
        case 20:
            return "CONNECTION_SUSPENDED_DURING_CALL";
        case 21:
            return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
        case 22:
            return "RECONNECTION_TIMED_OUT";
        // Values missing from the table, such as 1, 9, 11 and 12, land here, so 9 becomes "unknown
        // status code: 9". The capacity of 21 only sizes the builder for the prefix, and it grows
        // for the digits.
        default:
            StringBuilder sb = new StringBuilder(21);
            sb.append("unknown status code: ");
            sb.append(statusCode);
            return sb.toString();
    }
  }
}
