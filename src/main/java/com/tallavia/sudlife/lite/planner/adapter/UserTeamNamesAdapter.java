/*
 * Binds a list of user team entries to list rows, each showing the team's name beside a round
 * badge with the name's first letter. The badge color is chosen from that letter. Row views are
 * inflated only when no recycled view is offered. The image and text views are cached in a holder
 * kept as the view's tag, so later binds reuse them. The list given to the constructor is held by
 * reference and read on every count, item and row call.
 */
package com.tallavia.sudlife.lite.planner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.ui.models.UserTeams;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserTeamNamesAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this with the caller's list, so this empty list is never read.
     */
    private List<UserTeams> userTeamsList = new ArrayList<>();
    private final LayoutInflater mInflater;
    private String groupid,userid;

    public UserTeamNamesAdapter(Context context, List<UserTeams> userteamList,String groupId,String userId) {
        this.context=context;
        userTeamsList=userteamList;
        groupid=groupId;
        userid=userId;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return userTeamsList.size();

    }




    @Override
    public Object getItem(int position) {
        return userTeamsList.get(position);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
         return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_team_selection,viewGroup,false);
            holder = new ViewHolder();
            holder.picture =(ImageView) convertView.findViewById(R.id.profileImage);
            holder.name=(TextView)convertView.findViewById(R.id.custname);


            // The medium typeface is applied only at inflation; a recycled row keeps the font it
            // already has.
            Utils.setTypefaces(IvokoApplication.robotoMediumTypeface,holder.name);

            convertView.setTag(holder);
        } else {
            holder =(ViewHolder) convertView.getTag();


        }



        UserTeams custmodel=userTeamsList.get(position);

        holder.name.setText(custmodel.getName());

        // An empty name has no first letter to draw, so the badge is cleared; getName() must not
        // return null here.
        if(custmodel.getName().length()>0){
            TextDrawable drawable = null;
            int color = 0;

            // ColorGenerator.MATERIAL picks a color from the key's hash, so the same first letter
            // always yields the same color. For example, "Alpha" and "Apex" both key on "A" and
            // get matching badges.
            color = ColorGenerator.MATERIAL.getColor(custmodel.getName().substring(0,1));
            drawable = TextDrawable.builder().buildRound(custmodel.getName().substring(0,1), color);
            if(drawable!=null){
                holder.picture.setImageDrawable(drawable);
            }
        } else {
            // Clearing the image matters because a recycled row may still show the previous
            // entry's badge.
            holder.picture.setImageDrawable(null);
        }


        return convertView;
    }

    static class ViewHolder {
        public ImageView picture;
        public TextView name;

    }
}
