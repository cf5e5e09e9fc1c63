/*
 * Stand-in for Google Play services tasks (com.google.android.gms.tasks.Task): a finished task holding its result.
 * A success listener gets the result later on the main looper, as the Play services deliver it.
 */
package com.google.android.gms.tasks;

import devices.Places;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        Places.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }
}
