/*
 * Holds two LiveData strings for the wall and media notification dots; setNotificationDots sets
 * both through setValue, so it has to be called on the main thread.
 */
package com.fenvedor.plzcome.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CoordinatorSharedViewModel extends ViewModel {
    public MutableLiveData<String> event_wall_notification = new MutableLiveData<>();
    public MutableLiveData<String> event_media_notification = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void setNotificationDots(String wall, String media) {
        event_wall_notification.setValue(wall);
        event_media_notification.setValue(media);
    }
}
