// Stand-in for the PDF viewer com.github.barteksc.pdfviewer (the served fork needs native PDFium, which Robolectric lacks): shows one placeholder page per page of the document.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The page count is read from the document's page objects ("/Type /Page"); a PDF whose pages sit
 * in compressed object streams counts as one page, and an unreadable or non-PDF source shows
 * nothing. Pages are drawn as numbered white sheets in A4 proportion, one after another, and
 * scroll with a drag when swiping is enabled. Double tap, annotations, password, scroll handle
 * and antialiasing options are accepted and have no effect on the placeholder.
 */
public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint sheetPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int pageCount;
    private boolean swipeEnabled;
    private boolean horizontal;
    private int pendingPage = -1;
    private float scroll;
    private float lastTouch;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sheetPaint.setColor(Color.WHITE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void load(Configurator configurator) {
        pageCount = 0;
        // The stub reads the whole document on the calling thread and only counts its pages, while
        // the library decodes and renders real pages with PDFium in the background.
        try (InputStream in = getContext().getContentResolver().openInputStream(configurator.uri)) {
            String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            if (text.startsWith("%PDF")) {
                Matcher pages = PAGE_OBJECT.matcher(text);
                while (pages.find()) {
                    pageCount++;
                }
                pageCount = Math.max(pageCount, 1);
            }
        } catch (IOException | RuntimeException e) {
            pageCount = 0;
        }
        swipeEnabled = configurator.swipe;
        horizontal = configurator.horizontal;
        pendingPage = Math.min(configurator.defaultPage, Math.max(pageCount - 1, 0));
        scroll = 0;
        invalidate();
    }

    private float pageWidth() {
        float margin = 8 * getResources().getDisplayMetrics().density;
        return horizontal ? Math.min(getWidth(), getHeight() / 1.414f) - 2 * margin : getWidth() - 2 * margin;
    }

    /** Distance from the start of one page to the next along the scroll direction. */
    private float stride() {
        float margin = 8 * getResources().getDisplayMetrics().density;
        return (horizontal ? pageWidth() : pageWidth() * 1.414f) + margin;
    }

    private float maxScroll() {
        return Math.max(0, pageCount * stride() - (horizontal ? getWidth() : getHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0 || getWidth() == 0) {
            return;
        }
        if (pendingPage >= 0) {
            scroll = Math.min(pendingPage * stride(), maxScroll());
            pendingPage = -1;
        }
        float margin = 8 * getResources().getDisplayMetrics().density;
        float width = pageWidth();
        float height = width * 1.414f;
        for (int page = 0; page < pageCount; page++) {
            float left = horizontal ? margin + page * stride() - scroll : margin;
            float top = horizontal ? margin : margin + page * stride() - scroll;
            if (left > getWidth() || top > getHeight() || left + width < 0 || top + height < 0) {
                continue;
            }
            canvas.drawRect(left, top, left + width, top + height, sheetPaint);
            canvas.drawRect(left, top, left + width, top + height, borderPaint);
            canvas.drawText("Page " + (page + 1) + " / " + pageCount, left + width / 2, top + height / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        float position = horizontal ? event.getX() : event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scroll = Math.max(0, Math.min(maxScroll(), scroll + lastTouch - position));
            invalidate();
        }
        lastTouch = position;
        return true;
    }

    public class Configurator {
        private final Uri uri;
        private boolean swipe = true;
        private boolean horizontal;
        private int defaultPage;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            swipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            horizontal = swipeHorizontal;
            return this;
        }

        /**
         * In the library, double tap zooms the pages; this placeholder never zooms.
         */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /**
         * The library passes the password on to open an encrypted document; here it is dropped.
         */
        public Configurator password(String password) {
            return this;
        }

        /**
         * The library attaches the given handle beside the pages; here it is never added or shown.
         */
        public Configurator scrollHandle(View scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
