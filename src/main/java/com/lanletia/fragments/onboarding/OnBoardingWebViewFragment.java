/*
 * Displays a form URL in a WebView and lets the page upload a file, either picked from the device
 * or taken with the camera. An upload starts in onShowFileChooser, which stores the WebView's
 * callback in uploadMessage and opens the chooser dialog. From there it goes either to a document
 * picker, or to a permission check followed by a camera intent. It ends in onActivityResult or
 * onRequestPermissionsResult, which deliver a Uri array or null. Done and back leave through the
 * host activity, and isDone makes back leave instead of walking the web history.
 */
package com.lanletia.fragments.onboarding;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.helpers.Commons;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OnBoardingWebViewFragment extends Fragment implements View.OnClickListener {

    private static final int REQUEST_SELECT_FILE = 100;

    /**
     * Shares the value 100 with REQUEST_SELECT_FILE without clashing, because permission results
     * and activity results arrive through different callbacks.
     */
    private static final int CAMERA_STORAGE_PERMISSION_CODE = 100;

    private static final String TAG = "OnBoardingWebViewFragme";

    private static final int REQUEST_IMAGE_CAPTURE = 200;

    private View v;

    private WebView webView;

    private ProgressBar progressBar;

    private ImageView ivRefresh;

    private NavController navController;

    /**
     * Set by the Done button so that the back callback stops walking web history and hands back to
     * the activity.
     */
    private boolean isDone = false;

    private String formUrl;

    /**
     * The pending callback from the WebView's file chooser. Each path that finishes a request
     * answers it with a Uri array or null and then sets it to null.
     */
    public ValueCallback<Uri[]> uploadMessage;

    /**
     * A file: URI string for the last created camera file. It is parsed into the result when a
     * capture succeeds.
     */
    private String mCameraPhotoPath;

    /**
     * Tells the chooser dialog's dismiss listener whether the user picked an option. If not, the
     * pending upload is cancelled.
     */
    boolean hasSelectItem = false;

    public OnBoardingWebViewFragment() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_onboarding_webview, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be opened with arguments that hold form_url, as OnBoardingFragment
        // does.
        formUrl = getArguments().getString("form_url");

        navController = Navigation.findNavController(view);

        initViews();

        initWebView();
    }

    private void initViews() {
        TextView tvDone = v.findViewById(R.id.tv_done);
        ivRefresh = v.findViewById(R.id.iv_refresh);
        webView = v.findViewById(R.id.web_view);
        progressBar = v.findViewById(R.id.progress_bar);

        tvDone.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);

        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Web history is walked back first. Once there is none, or Done was pressed, the
                // callback disables itself before forwarding to the activity, so the dispatcher
                // does not route that back press into it again.
                if (webView.canGoBack() && !isDone) {
                    webView.goBack();
                } else {
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        };

        // Tied to the view lifecycle, so the callback is removed when this view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView. Returning true tells the WebView the load
                // was handled here, and the spinner stays visible until onPageFinished.
                progressBar.setVisibility(View.VISIBLE);
                Log.d(TAG, "shouldOverrideUrlLoading: ");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // The refresh button appears only after a page has finished loading.
                ivRefresh.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Each chooser callback is meant to be answered. Any older, unanswered callback is
                // completed with null before the new one replaces it.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                showChooserDialog();
                // Returning true tells the WebView the result will come later through
                // filePathCallback.
                return true;
            }
        });

        // These settings are applied before the loadUrl call below, so the first page already
        // loads with them.
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setAllowContentAccess(true);

        webView.getSettings().setAllowFileAccess(true);

        webView.loadUrl(formUrl);
    }

    private void openDefaultChooser() {
        String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                "text/plain",
                "application/pdf",
                "image/*"};
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, REQUEST_SELECT_FILE);
    }

    private void checkCameraPermission() {
        boolean isPermissionDenied = false;
        boolean cameraDenied;

        // Storage permission is considered only below Android Q (API 29). On newer versions this
        // is always false, and only the camera can be requested.
        boolean storagePermissionDenied = ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;

        cameraDenied = ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;

        Log.d(TAG, "storagePermission: " + storagePermissionDenied);
        Log.d(TAG, "checkCameraPermission: " + cameraDenied);

        if (cameraDenied || storagePermissionDenied) {
            isPermissionDenied = true;
        }

        if (!isPermissionDenied) {
            dispatchTakePictureIntent();
        } else {
            List<String> permissionList = new ArrayList<>();
            if (cameraDenied) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (storagePermissionDenied) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Only the denied permissions are requested. The answer arrives in
            // onRequestPermissionsResult under the same code.
            requestPermissions(permissionList.toArray(new String[0]), CAMERA_STORAGE_PERMISSION_CODE);
        }
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(v.getContext().getPackageManager()) != null) {
            Log.d(TAG, "dispatchTakePictureIntent: ");
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.d(TAG, "dispatchTakePictureIntent: createImage() = " + ex.getMessage());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app receives a FileProvider content URI for the file.
                // mCameraPhotoPath keeps a file: URI of the same path for the WebView result.
                Uri photoURI = FileProvider.getUriForFile(v.getContext(), getString(R.string.content_provider), photoFile);
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                Log.d(TAG, "photoFile: " + photoFile.getAbsolutePath());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            // Started even when file creation failed, in which case no EXTRA_OUTPUT is set.
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        } else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = null;
            Commons.displayMaterialAlertDialog(v.getContext(),
                    "",
                    "dispatchTakePictureIntent: null resolve activity",
                    true,
                    () -> {
                    });
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = v.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    private void showChooserDialog() {
        // Reset for each dialog, so a choice made in an earlier dialog cannot suppress a later
        // cancellation.
        hasSelectItem = false;
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_onboarding_select_file, null);
        AlertDialog chooserDialog = new MaterialAlertDialogBuilder(v.getContext())
                .setView(view)
                .show();
        chooserDialog.setOnDismissListener(dialogInterface -> {
            // Dismissing without choosing leaves the flag false. The WebView then receives null
            // and can open a chooser again.
            if (!hasSelectItem) {
                Log.d(TAG, "Dismiss: onReceiveValue(null)");
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        });

        view.findViewById(R.id.ll_browse).setOnClickListener(view1 -> {
            // The flag is set before dismiss, so the dismiss listener sees the choice and leaves
            // uploadMessage for the picker's result.
            hasSelectItem = true;
            openDefaultChooser();
            chooserDialog.dismiss();
        });

        view.findViewById(R.id.ll_take_photo).setOnClickListener(view1 -> {
            hasSelectItem = true;
            checkCameraPermission();
            chooserDialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_FILE:
                if (resultCode == RESULT_OK) {
                    // Nothing is pending, so there is nothing to deliver.
                    if (uploadMessage == null) {
                        return;
                    }
                    // parseResult turns the picker's result intent into the Uri array the WebView
                    // expects.
                    uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    uploadMessage = null;
                } else {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                    }
                    uploadMessage = null;
                }
                break;

            case REQUEST_IMAGE_CAPTURE:
                if (resultCode == RESULT_OK) {
                    if (uploadMessage == null) {
                        return;
                    }
                    Uri[] results = null;
                    Log.d(TAG, "mCameraPhotoPath = " + mCameraPhotoPath);
                    // A null path leaves results null, which is delivered the same way as the
                    // failure paths.
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                    uploadMessage.onReceiveValue(results);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                // Cleared after every capture outcome, whether it succeeded or not.
                uploadMessage = null;
                break;

            default:
                // Unknown request codes cancel a pending upload unless they succeeded, and the
                // callback is always dropped.
                if (resultCode != RESULT_OK && uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = null;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_STORAGE_PERMISSION_CODE) {
            // An empty results array is handled like a denial.
            if (grantResults.length > 0) {
                boolean denied = false;
                // A single denial, of either camera or storage, is enough to stop the capture.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                        break;
                    }
                }

                if (denied) {
                    Toast.makeText(v.getContext(), "Please allow permission to proceed", Toast.LENGTH_LONG).show();
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                } else {
                    dispatchTakePictureIntent();
                }
            } else {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
                Toast.makeText(v.getContext(), "Please allow storage and camera permission to proceed", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Done sets isDone before backing out through the host, so the back callback forwards to
        // the activity instead of going back in web history.
        if (view.getId() == R.id.tv_done) {
            isDone = true;
            OnBoardingHostActivity._instance.onBackPressed();
        } else if (view.getId() == R.id.iv_refresh) {
            // The spinner shows and the refresh button hides until onPageFinished brings it back.
            progressBar.setVisibility(View.VISIBLE);
            ivRefresh.setVisibility(View.GONE);
            webView.reload();
        }
    }

}
