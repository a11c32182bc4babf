/*
 * Sends a DeviceDTO to the notifications repository's unregisterDevice and returns the resulting
 * Observable. The Observable subscribes on a new thread and emits on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stops push notifications to a device, e.g. on logout.
 */
public class UnregisterDeviceUsecase implements Usecase<DeviceDTO> {

    NotificationsRepository mRepository;

    @Inject
    public UnregisterDeviceUsecase(NotificationsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<DeviceDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * The device is identified by its hardware id and push token.
     */
    public Observable<DeviceDTO> execute(DeviceDTO device) {
        // Subscription work runs on its own thread, so a caller on the main thread is not held up
        // by it. Results come back on the main thread.
        return mRepository.unregisterDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
