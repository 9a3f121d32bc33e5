/*
 * Uploads a local file to Firebase Storage, either as the user's avatar or as a resume, and
 * reports the download URL or an error message through UploadListener. uploadImageToFirebase makes
 * sure a Firebase user is signed in and then hands off to initUpload. initUpload builds the
 * storage path from a user id kept in preferences, uploads the file, and then requests the stored
 * object's download URL.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lanletia.R;

import java.io.File;
import java.util.Objects;

public class FirebaseImageUploadUtil {

    private static final String TAG = "FirebaseImageUploadUtil";

    /**
     * When no Firebase user is signed in, the method signs in with credentials from string
     * resources first. If that sign-in fails, the listener's onFailedUpload is invoked.
     */
    public static void uploadImageToFirebase(Context context, boolean resume, String imageUri, UploadListener uploadListener) {

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser() == null) {

            String email = context.getString(R.string.lanletia_email);
            String password = context.getString(R.string.lanletia_password);

            Log.d(TAG, "LOGGING IN");
            mAuth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "SUCCESS LOGIN!!");
                            initUpload(context, imageUri, resume, uploadListener);
                        } else {
                            Log.d(TAG, "LOGIN FAILED");
                            uploadListener.onFailedUpload(task.getException() != null
                                    ? task.getException().getMessage() : "Sign-in failed");
                        }
                    });
        } else {
            initUpload(context, imageUri, resume, uploadListener);
        }

    }

    private static void initUpload(Context context, String fileUri, boolean resume, UploadListener uploadListener) {
        // The string is used as a filesystem path and wrapped into a file Uri for putFile.
        Uri file = Uri.fromFile(new File(fileUri));
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        StorageReference profileRef = storageRef.child("uploads").child("profile");

        // This stored user id names both the user's folder and the uploaded object.
        String userID = PreferenceHelper.getInstance(context).getString("com.staffmax.staffmaxjobs_staff_up_app_rapid_deployment_user_id");

        StorageReference imageRef;

        // For example, path /data/cv.pdf with user id 42 gives
        // uploads/profile/42/resume/resume_42.pdf, keeping the extension. An avatar always goes to
        // uploads/profile/42/avatar_42.jpg, so each new avatar lands on the same object as the one
        // before it.
        if (resume) {
            String resumeExtension = MimeTypeMap.getFileExtensionFromUrl(fileUri);
            String path = "resume_" + userID + "." + resumeExtension;
            imageRef = profileRef.child(userID).child("resume").child(path);
        } else {
            String path = "avatar_" + userID + ".jpg";
            imageRef = profileRef.child(userID).child(path);
        }

        Log.d(TAG, "file Uri: " + file.getPath());

        // Throwing inside the continuation fails the chained task, so the download URL is
        // requested only after the upload succeeds.
        imageRef.putFile(file).continueWithTask(task -> {
            if (!task.isSuccessful()) {
                Log.d(TAG, "!task.isSuccessful: ");
                uploadListener.onFailedUpload(Objects.requireNonNull(task.getException()).getMessage());
                throw task.getException();
            }
            return imageRef.getDownloadUrl();

        }).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The result is the download Uri, passed on as a string.
                uploadListener.onSuccessUpload(task.getResult().toString());
            } else {
                uploadListener.onFailedUpload("Failed to get avatar image!");
            }
        }).addOnFailureListener(e -> {
            Log.d(TAG, "onFailure: " + e.getMessage());
            uploadListener.onFailedUpload(e.getMessage());
        });
    }

    /**
     * Results arrive asynchronously from the Firebase task listeners, after the calling method has
     * already returned.
     */
    public interface UploadListener {
        void onSuccessUpload(String imageUrl);
        void onFailedUpload(String errorMsg);
    }
}
