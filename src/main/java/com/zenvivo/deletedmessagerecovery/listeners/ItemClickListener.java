/*
 * Callback for a tapped message row: MainActivity implements it and passes itself to
 * MessageAdapter.
 */
package com.zenvivo.deletedmessagerecovery.listeners;

import android.view.View;

import com.zenvivo.deletedmessagerecovery.model.Message;

public interface ItemClickListener {
    void onItemClick(Message message, View imageView);
}
