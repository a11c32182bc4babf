/*
 * Shows the inbox as a list of message rows and opens a detail screen when a row is tapped. Each
 * holder keeps the message it last bound. Binding picks unread or read styling for the header from
 * the message's read mark, and a tap restyles the row as read before starting the detail activity
 * with that message.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.views.activities.MessageDetailsActivity;

import java.util.List;

public class MessagesListAdapter extends RecyclerView.Adapter<MessagesListAdapter.MessageHolder> {
    private Context mContext;
    private List<MessageDTO> mMessages;

    public MessagesListAdapter(Context mContext, List<MessageDTO> mMessages) {
        this.mContext = mContext;
        this.mMessages = mMessages;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_list_item, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        MessageDTO message = mMessages.get(position);
        holder.bindMessage(message);
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a refresh
     * afterwards.
     */
    public void setMessages(List<MessageDTO> mMessages) {
        this.mMessages = mMessages;
    }

    protected class MessageHolder extends RecyclerView.ViewHolder {
        @BindColor(R.color.colorPrimaryDark) int black;
        @BindColor(R.color.colorAccent) int accent;

        @Bind(R.id.message_header_text_view)
        TextView mHeaderTextView;
        @Bind(R.id.message_date_text_view)
        TextView mDateTextView;
        @Bind(R.id.message_text_view)
        TextView mTextView;

        private MessageDTO mMessage;

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder but reads mMessage at tap time, so it acts on
            // the message most recently bound.
            itemView.setOnClickListener(view -> showDetails());
        }

        public void bindMessage(MessageDTO message) {
            mMessage = message;
            // a message without a read mark is shown as unread
            if (message.getRead() == null) {
                mHeaderTextView.setTextColor(accent);
                mHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unread_message, 0, 0, 0);
                // The padding value is in pixels, so the gap between the icon and the title is 8
                // px on every screen density.
                mHeaderTextView.setCompoundDrawablePadding(8);
            } else setRead();
            mHeaderTextView.setText(message.getTitle());
            mDateTextView.setText(message.getStringDate());
            mTextView.setText(message.getText());
        }

        private void setRead() {
            mHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mHeaderTextView.setTextColor(black);
        }

        private void showDetails() {
            // Restyles the row before the new screen opens, using the same path that bindMessage
            // takes for a read message.
            setRead();
            mContext.startActivity(MessageDetailsActivity.newIntent(mContext, mMessage));
        }
    }
}
