package com.lanletia.helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class LiveDataUtil {

    /** Delivers the first value to the observer, then stops observing. */
    public static <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Removed before delivering, so a value set inside the callback does not reach
                // this observer again.
                liveData.removeObserver(this);
                observer.onChanged(t);
            }
        });
    }
}
