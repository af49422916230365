/*
 * Fills a ListView-style list from a ChannelDto list, showing each channel's name beside a round
 * letter icon. getView inflates list_item_categories only when no recycled view is passed, and
 * caches its two child views in a ViewHolder stored as the view's tag.
 */
package com.tallavia.sudlife.lite.more.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.more.models.ChannelDto;

import java.util.ArrayList;
import java.util.List;

public class ChannelTypesAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list itself, so later changes to that list
     * show up once the adapter is notified.
     */
    private List<ChannelDto> posttypeList = new ArrayList<>();
    private final LayoutInflater mInflater;
    private Context context;




    public ChannelTypesAdapter(Context ctx, List<ChannelDto> list)
    {

        this.context = ctx;
        this.posttypeList = list;
        mInflater = LayoutInflater.from(ctx);
    }


    @Override
    public int getCount() {
        return posttypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return posttypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_categories, viewGroup, false);
            holder = new ViewHolder();
            holder.name = (TextView) view
                    .findViewById(R.id.chTitle);
            holder.picture = (ImageView) view
                    .findViewById(R.id.channelImage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ChannelDto mDto = posttypeList.get(position);
        // A null or empty name (parseChannelArray leaves an empty one null) clears the recycled
        // view's icon.
        if (!TextUtils.isEmpty(mDto.getChannelName())) {
            // The key is the name's first character, so names sharing an initial, such as Agency
            // and Alpha, get the same color; the emptiness check above keeps substring(0, 1) in
            // range.
            int color1 = ColorGenerator.MATERIAL.getColor(mDto.getChannelName().substring(0, 1));
            TextDrawable drawable = TextDrawable
                    .builder()
                    .buildRound(mDto.getChannelName().substring(0, 1), color1);
            if (drawable != null) {
                holder.picture.setImageDrawable(drawable);
            }
        } else {
            holder.picture.setImageDrawable(null);
        }

        // Set on every bind so a recycled row never keeps an old name; a null name shows as empty
        // text.
        holder.name.setText(mDto.getChannelName());

        return view;
    }


    static class ViewHolder {

        public TextView name;
        public ImageView picture;

    }

}
