/*
 * Shows a list of Message objects in a RecyclerView, one row per message with its date, shortened
 * text, sender and an image built from the sender's first character, and narrows that list by a
 * search string. The caller's list is displayed and edited in place, while a copy taken at
 * construction is the source for every filter pass. Binding runs from the a(viewHolder, position)
 * override into bindMessage, and row clicks reach the ItemClickListener with the message and its
 * sender image view.
 */
package com.zenvivo.deletedmessagerecovery.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivo.deletedmessagerecovery.R;
import com.zenvivo.deletedmessagerecovery.listeners.ItemClickListener;
import com.zenvivo.deletedmessagerecovery.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.a {
    private ItemClickListener listener;
    /**
     * The same list object the caller passed in; filter clears and refills it, so the caller sees
     * the filtered contents too.
     */
    private List<Message> messages;
    /**
     * Snapshot copied in the constructor; messages added to the caller's list afterwards are not
     * in it and disappear on the next filter call.
     */
    private List<Message> allMessages;
    private final com.a.a.a.a colorGenerator = com.a.a.a.a.b;
    private com.a.a.a_2.c drawableBuilder = com.a.a.a_2.a();

    public MessageAdapter(ItemClickListener listener, List<Message> messages) {
        this.listener = listener;
        this.messages = messages;
        allMessages = new ArrayList<>(messages);
    }

    /**
     * A null listener is allowed, and clicks are then ignored.
     */
    private void onItemClick(Message message, MessageViewHolder holder, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(message, holder.senderImage);
        }
    }

    private Message getMessage(int position) {
        return this.messages.get(position);
    }

    /**
     * Counts the currently filtered list, not allMessages.
     */
    @Override
    public int a() {
        return this.messages.size();
    }

    public MessageViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_layout, parent, false));
    }

    /**
     * The cast expects holders produced by createViewHolder through the b(parent, viewType)
     * override.
     */
    public @Override void a(RecyclerView.x viewHolder, int position) {
        bindMessage((MessageViewHolder) viewHolder, position);
    }

    public void bindMessage(MessageViewHolder holder, int position) {
        final Message message = this.getMessage(position);
        if (message != null) {
            holder.dateText.setText(message.getDate());
            // Text longer than 5 characters keeps its first 4 plus "...", so "Hello world" shows
            // "Hell..."; shorter text is kept whole and still gets "...", so "Hello" shows
            // "Hello...".
            holder.messageText.setText(message.getMessage().length() > 5 ? message.getMessage().substring(0, 4) + "..." : message.getMessage() + "...");
            holder.senderText.setText(message.getSender());
            String initial;
            // The sender's first character becomes the image text, e.g. "xyz" gives "x"; a null or
            // empty sender makes substring throw and the catch draws "~" instead.
            try {
                initial = message.getSender().substring(0, 1);
                // a leading directional mark or an empty initial is shown as "~"
                if (initial.equals("\u202a") || initial.equals("")) {
                    initial = "~";
                }
                holder.senderImage.setImageDrawable(this.drawableBuilder.a(initial, this.colorGenerator.a()));
            } catch (Exception e) {
                holder.senderImage.setImageDrawable(this.drawableBuilder.a("~", this.colorGenerator.a()));
            }
            holder.a.setOnClickListener(v -> {
                MessageAdapter.this.onItemClick(message, holder, v);
            });
        }
    }

    /**
     * Null or empty text restores every message; otherwise matching is case-insensitive on message
     * text or sender, so "AB" keeps a message containing "lab". super.f() is called after either
     * rebuild.
     */
    public void filter(String text) {
        if (TextUtils.isEmpty(text)) {
            messages.clear();
            messages.addAll(allMessages);
            super.f();
        } else {
            text = text.toLowerCase();
            messages.clear();
            for (int i = 0; i < allMessages.size(); i++) {
                final Message item = allMessages.get(i);
                if (item.getMessage().toLowerCase().contains(text) || item.getSender().toLowerCase().contains(text)) {
                    messages.add(item);
                }
            }
            super.f();
        }
    }

    class MessageViewHolder extends RecyclerView.x {
        ImageView senderImage;
        TextView dateText;
        TextView senderText;
        TextView messageText;

        public MessageViewHolder(final View view) {
            super(view);
            this.senderImage = view.findViewById(R.id.sender_image);
            this.messageText = view.findViewById(R.id.tv_message);
            this.dateText = view.findViewById(R.id.tv_date);
            this.senderText = view.findViewById(R.id.tv_sender);
        }
    }

    public @Override
    RecyclerView.x b(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }
}
