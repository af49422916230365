/*
 * Binds a list of BranchesModel to rows inflated from list_item_customer. Each row shows a round
 * coloured tile with the name's first letter, the branch name and its customer type. The list is
 * kept by reference, so the caller must call a notify method after changing it. A null list shows
 * zero rows.
 */
package com.tallavia.sudlife.lite.branches.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.tallavia.sudlife.lite.IvokoApplication;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.branches.models.BranchesModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.List;

/**
 * The branches of an officer in a RecyclerView: a letter tile, the branch name and its type.
 * Row taps are handled by the screen (RecyclerTouchListener).
 */
public class UserBranchesAdapter extends RecyclerView.Adapter<UserBranchesAdapter.ViewHolder> {

    private final Context context;
    private final List<BranchesModel> branches;

    public UserBranchesAdapter(Context context, List<BranchesModel> branches) {
        this.context = context;
        this.branches = branches;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BranchesModel branch = branches.get(position);
        // Null name and type become "", so the substring below and both views always work on a
        // string.
        String name = branch.getCustomername() == null ? "" : branch.getCustomername();
        holder.name.setText(name);
        holder.line2.setText(branch.getCustomertype() == null ? "" : branch.getCustomertype());
        if (Utils.isNotNullAndNotEmpty(name)) {
            // The tile colour comes from ColorGenerator.MATERIAL keyed on the upper-cased letter.
            // Names starting with the same letter, such as "alpha" and "Apex", get the same letter
            // "A" and the same colour.
            String letter = name.substring(0, 1).toUpperCase();
            holder.picture.setImageDrawable(TextDrawable.builder()
                    .buildRound(letter, ColorGenerator.MATERIAL.getColor(letter)));
        } else {
            // Clears the tile so a recycled row does not keep the previous branch's letter.
            holder.picture.setImageDrawable(null);
        }
        // Applies the app's regular face to both texts on every bind, since rows are reused.
        Utils.setTypefaces(IvokoApplication.robotoTypeface, holder.name, holder.line2);
    }

    @Override
    public int getItemCount() {
        return branches == null ? 0 : branches.size();
    }

    /**
     * Caches the three row views, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;
        final TextView line2;

        ViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.profileImage);
            name = (TextView) itemView.findViewById(R.id.custname);
            line2 = (TextView) itemView.findViewById(R.id.custLine2);
        }
    }
}
