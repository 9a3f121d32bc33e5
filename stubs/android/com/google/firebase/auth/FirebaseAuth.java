// Stand-in for Firebase Auth (firebase-auth is not served by the registry; the sign-in service is not rebuilt): keeps the signed-in user in memory.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Sign-in succeeds for any well-formed e-mail address with a non-empty password and fails
 * otherwise; the same credentials always get the same answer.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<FirebaseUser> signInWithEmailAndPassword(String email, String password) {
        // A null or empty argument gives a failed task here, whereas Firebase Auth throws
        // IllegalArgumentException.
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()
                || password == null || password.isEmpty()) {
            return Tasks.forException(new FirebaseException("The e-mail address or password is invalid."));
        }
        currentUser = new FirebaseUser(email);
        return Tasks.forResult(currentUser);
    }
}
