/*
 * Declares a logging tag, a user reference and a success flag, with no methods.
 */
package com.lanletia.firebase;

import com.lanletia.models.User;

public class LanleTiaFbInstanceIdService {
    private static final String TAG = "LanleTiaFbInstanceIdService";
    private User user;

    boolean success = false;
}
