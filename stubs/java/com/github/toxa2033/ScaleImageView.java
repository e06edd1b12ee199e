// Stand-in for com.github.toxa2033.ScaleImageView (ScaleImageView library, not served by Maven
// Central): an image that pinches to zoom (1x to 4x) and pans while zoomed; at 1x a vertical drag
// moves it and reports how close it is to being dismissed (0..1); let go past a quarter of the
// view's height, it reports the dismissal as finished, otherwise it springs back.
package com.github.toxa2033;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DISMISS_FRACTION = 0.25f;

    public interface OnDismissRateChangeListener {
        void onDismissRateChange(float rate, boolean finished);
    }

    private ScaleGestureDetector scaleDetector;
    private OnDismissRateChangeListener onDismissRateChange;
    private float lastRawX;
    private float lastRawY;

    public ScaleImageView(Context context) {
        super(context);
        init(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = Math.max(1f,
                                Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                        setScaleX(scale);
                        setScaleY(scale);
                        if (scale == 1f) {
                            setTranslationX(0f);
                            setTranslationY(0f);
                        }
                        return true;
                    }
                });
    }

    public void setOnDismissRateChange(OnDismissRateChangeListener listener) {
        this.onDismissRateChange = listener;
    }

    private float dismissRate() {
        if (getHeight() == 0) {
            return 0f;
        }
        return Math.min(1f, Math.abs(getTranslationY()) / (getHeight() * DISMISS_FRACTION));
    }

    private void report(float rate, boolean finished) {
        if (onDismissRateChange != null) {
            onDismissRateChange.onDismissRateChange(rate, finished);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
                    break;
                }
                if (getScaleX() > 1f) {
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                } else {
                    setTranslationY(getTranslationY() + dy);
                    report(dismissRate(), false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScaleX() > 1f) {
                    break;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissRate() >= 1f) {
                    report(1f, true);
                } else if (getTranslationY() != 0f) {
                    animate().translationY(0f).start();
                    report(0f, false);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
