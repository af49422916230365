package com.tallavia.sudlife.lite.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.tallavia.sudlife.lite.R;

/**
 * Holders of the message feed rows; only the row with an image is used (by FolderRecyclerAdapter).
 */
public class MessageRecyclerAdapter {

    static class FeedExtraViewHolder extends RecyclerView.ViewHolder {
        ImageView feedImage;

        FeedExtraViewHolder(View itemView) {
            super(itemView);
            feedImage = (ImageView) itemView.findViewById(R.id.resourceImage);
        }
    }
}
