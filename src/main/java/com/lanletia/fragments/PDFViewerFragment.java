/*
 * Shows one document, passed in through the fragment arguments, as a PDF, a video or an image
 * according to its type string. For a PDF, loadPDF downloads the file into a cache file on a
 * background task, loads it into the PDFView and records its name and path for the print button. A
 * video plays in a VideoView with a MediaController and a buffering dialog, and its playback
 * position is saved and restored through instance state. onResume and onDestroy switch
 * MainActivity's views on and off while this fragment is alive.
 */
package com.lanletia.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.squareup.picasso.Picasso;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.FileInputStream;

import java.io.File;

public class PDFViewerFragment extends Fragment {

    public static final String TAG = "com.lanletia.fragments.PDFViewerFragment";
    /**
     * Argument keys read in onCreateView for the title, source URL and type.
     */
    public static String KEY_DOCUMENT_NAME = "com.lanletia.fragments.STAFF_DOCUMENT_NAME";
    public static String KEY_DOCUMENT_URL = "com.lanletia.fragments.STAFF_DOCUMENT_URL";
    public static String KEY_TYPE = "com.lanletia.fragment.STAFF_DOCUMENT_TYPE";

    private PDFView pdfView;
    private LinearLayout loadingView;
    private ImageView ivView;
    private FrameLayout videoFrame;
    private ImageView ivPrinter;

    private String documentName;
    private String documentUrl;
    private String documentType;

    private MediaController mediaController;
    private VideoView videoView;
    private ProgressDialog progressDialog;
    /**
     * Playback offset in milliseconds, restored in onViewStateRestored. onPrepared uses it to
     * decide between starting playback and pausing.
     */
    private int position = 0;
    private PrintManager printManager;
    /**
     * Both stay empty until the PDF loads. The print button passes them as they are.
     */
    private String pdfFileName = "";
    private String pdfFilePath = "";

    private String documentID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pdf_viewer, container, false);

        setupActionBar();

        initView(view);

        Bundle args = getArguments();

        if (null != args) {
            documentName = args.getString(KEY_DOCUMENT_NAME);
            documentUrl = args.getString(KEY_DOCUMENT_URL);
            documentType = args.getString(KEY_TYPE);
        }

        // Requires KEY_TYPE in the arguments. Any value other than "pdf", "video" or "image" sets
        // up no viewer.
        switch (documentType) {

            case "pdf":

                // The loading view stays until onPostExecute hides it.
                loadingView.setVisibility(View.VISIBLE);
                loadPDF(MainActivity.getInstance(), documentUrl);
                break;

            case "video":
                initVideoView();
                break;

            case "image":

                loadingView.setVisibility(View.GONE);
                // Printing applies only to PDFs, so the printer icon is hidden for images.
                ivPrinter.setVisibility(View.GONE);
                ivView.setVisibility(View.VISIBLE);

                Picasso.get().load(documentUrl).into(ivView);

                break;

        }

        return view;
    }

    private void initVideoView() {
        videoFrame.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        ivPrinter.setVisibility(View.GONE);
        mediaController = new MediaController(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Buffering...");
        progressDialog.setCancelable(false);
        // Stays up until either onPrepared or onError dismisses it.
        progressDialog.show();

        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(documentUrl));
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();
                // Zero means a fresh start, so playback begins. A restored offset such as 42000
                // leaves the video paused at 42 seconds.
                videoView.seekTo(position);

                if (position == 0) {
                    videoView.start();
                } else {
                    videoView.pause();
                }

            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressDialog.dismiss();
                // Returning false lets VideoView carry on with its default error handling.
                return false;
            }
        });
    }

    private void initView(View view) {

        printManager = (PrintManager) MainActivity.getInstance().getSystemService(Context.PRINT_SERVICE);

        pdfView = view.findViewById(R.id.pdf_view);
        loadingView = view.findViewById(R.id.loading_view);
        ivView = view.findViewById(R.id.iv_view);
        videoView = view.findViewById(R.id.video_view);
        videoFrame = view.findViewById(R.id.video_frame);

        ivPrinter = view.findViewById(R.id.iv_printer_material);

        ivPrinter.setOnClickListener(view1 -> {

            // Uses the name and path recorded in onPostExecute.
            Commons.pdfPrint(MainActivity.getInstance(), printManager, pdfFileName, pdfFilePath);

        });

    }

    private void setupActionBar() {
        BasicUtils.setActionBar(((AppCompatActivity) getActivity()).getSupportActionBar(),
                new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        MainActivity.getInstance().setToolbar(false, true,
                getResources().getString(R.string.screen_career_res));
    }

    public void loadPDF(final Context context, final String docUrl) {

        new AsyncTask<Void, Void, Void>() {

            // A one-element array lets doInBackground and onPostExecute share the same file
            // reference.
            final File[] offlineFile = new File[1];

            @Override
            protected Void doInBackground(Void... voids) {

                // Setup the Cache
                File dir = new File(context.getCacheDir(), "offline_files");
                if (!dir.exists()) {
                    dir.mkdir();
                }

                offlineFile[0] = null;
                try {
                    // The file name is fixed, so each download overwrites the previous one.
                    offlineFile[0] = new File(dir, "career_resources.pdf");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Download the file

                FileInputStream.downloadFile(docUrl, offlineFile[0]);

                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Display the downloaded PDF
                if (isAdded()) {

                    pdfView.fromUri(Uri.fromFile(offlineFile[0]))
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .enableAnnotationRendering(false)
                            .password(null)
                            .scrollHandle(null)
                            .enableAntialiasing(true)
                            .load();

                    pdfView.setVisibility(View.VISIBLE);
                    ivPrinter.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    // Derives the print job's name from the URL. getFileName also writes
                    // pdfFileName itself.
                    String s = getFileName(docUrl);

                    String file = s;
                    pdfFileName = file;
                    pdfFilePath = offlineFile[0].getPath();
                    System.out.println("FILE NAME: " + pdfFileName);
                    System.out.println("FILE URL: " + pdfFilePath);

                }

            }

        }.execute();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Enabled while the fragment is resumed and disabled again when it is destroyed.
        MainActivity.getInstance().enableViews(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MainActivity.getInstance().enableViews(false);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only video saves its position and pauses. The type must be non-null here.
        if (documentType.equals("video")) {

            outState.putInt("position", videoView.getCurrentPosition());
            videoView.pause();

        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {

            // Restores the offset and seeks to it. The same position is applied again in
            // onPrepared once the video is ready.
            if (documentType.equals("video") && savedInstanceState.containsKey("position")) {

                position = savedInstanceState.getInt("position");

                videoView.seekTo(position);

            }

        }

    }

    /**
     * Takes the last path segment and cuts it at the first ".pdf". For example,
     * ".../docs/guide.pdf?v=1" gives "guide.pdf?v=1" and then "guide". The result is also assigned
     * to pdfFileName.
     */
    private String getFileName(String url) {
        String s = url;
        String[] split = s.split("/");
        int i = split.length;
        String fileParts = split[i - 1];

        s = fileParts;
        split = s.split("\\.pdf");
        return (pdfFileName = split[0]);
    }

}
