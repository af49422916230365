/*
 * Shows a RecyclerView list of ResourceModel items, each as a round letter icon plus its title.
 * getItemViewType marks an item as a file when its type equals "file" ignoring case, and as a
 * folder otherwise. Every type inflates the same list_resource_items layout into a
 * FolderViewHolder, so the type only decides how onBindViewHolder fills it. File rows take their
 * letter from the attached file object's name, folder rows from the title, and setItems swaps in a
 * new list without notifying the RecyclerView.
 */
package com.tallavia.sudlife.lite.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.more.models.FileModel;
import com.tallavia.sudlife.lite.more.models.ResourceModel;

import java.util.ArrayList;
import java.util.List;

public class FolderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType; RecyclerView hands them back to onCreateViewHolder and,
     * through the holder's getItemViewType, to onBindViewHolder.
     */
    private final static int VIEW_FILE = 0;
    private final static int VIEW_FOLDER = 1;

    private Context context;
    private List<ResourceModel> resourceList = new ArrayList<>();

    private String description;


    /**
     * Keeps the caller's list by reference, so setItems clearing it also empties the caller's
     * list.
     */
    public FolderRecyclerAdapter(Context mContext, List<ResourceModel> listresourceitems) {
        this.context = mContext;
        this.resourceList = listresourceitems;

    }

    @Override
    public int getItemViewType(int position) {

        // For example "FILE" and "file" both give VIEW_FILE, while "folder" or any other string
        // gives VIEW_FOLDER.
        if (resourceList.get(position).getType().equalsIgnoreCase("file")) {
            return VIEW_FILE;
        } else {
            return VIEW_FOLDER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
       RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // All branches build the same holder type, which lets onBindViewHolder cast to
        // FolderViewHolder for every view type.
        switch (viewType) {
            case VIEW_FILE:
                View v1 = inflater.inflate(R.layout.list_resource_items, parent, false);
                holder = new FolderViewHolder(v1);
                break;
            case VIEW_FOLDER:
                View v2 = inflater.inflate(R.layout.list_resource_items, parent, false);
                holder = new FolderViewHolder(v2);
                break;
            default:
                View v = inflater.inflate(R.layout.list_resource_items, parent, false);
                holder = new FolderViewHolder(v);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final  ResourceModel dto = resourceList.get(position);

        switch (viewHolder.getItemViewType()) {
            case VIEW_FILE:
                configureFileViewHolder((FolderViewHolder)viewHolder, dto);
                break;
            case VIEW_FOLDER:
                configureOrdinaryViewHolder((FolderViewHolder)viewHolder, dto);
                break;
            default:
                configureOrdinaryViewHolder((FolderViewHolder)viewHolder, dto);
                break;
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return resourceList != null ? resourceList.size() : 0;
    }


    public void setItems(List<ResourceModel> resourceItems){
        // The old list is cleared only when it is non-empty and a different object, so passing the
        // current list keeps its contents. Nothing here notifies the RecyclerView, so the caller
        // must do that for the rows to change.
        if (resourceList.size() > 0 && resourceList != resourceItems){
            resourceList.clear();
        }
        resourceList = resourceItems;
    }

    /**
     * Binds a folder item, using the first letter of its title as the icon.
     */
    private void configureOrdinaryViewHolder(final FolderViewHolder holder, ResourceModel rowItem) {

        int backgroundColor;
        String contentType ;

        if (!TextUtils.isEmpty(rowItem.getTitle())){

            backgroundColor = ColorGenerator.MATERIAL.getColor(rowItem.getTitle().substring(0, 1));
            // The color uses the title's first character as written while the shown letter is
            // upper-cased, so "apps" and "Apps" show the same letter but may get different colors.
            contentType = rowItem.getTitle().substring(0, 1).toUpperCase();


        }else {
            // A null or empty title falls back to this fixed color and the letter N.
            backgroundColor = 12343;
            contentType = "N";
        }

        TextDrawable drawable = TextDrawable
                .builder()
                .buildRound(contentType,  backgroundColor);
           // The mipmap icon is used only if the builder returns null.
           if (drawable != null) {
            holder.contenttype.setImageDrawable(drawable);
             }
         else {
            holder.contenttype.setImageDrawable(context.getResources().getDrawable(
                    R.mipmap.messagee));
        }

        holder.title.setText(rowItem.getTitle());

    }

    /**
     * Makes the image of a feed item visible.
     */
    private  void setImageView(String imageUrl, MessageRecyclerAdapter.FeedExtraViewHolder holder){

        holder.feedImage.setVisibility(View.VISIBLE);



    }


    /**
     * Binds a file row using the file name's first letter. A missing file object is bound like a
     * folder row, using the title.
     */
    private void configureFileViewHolder(final FolderViewHolder holder, ResourceModel rowItem) {

        FileModel fileobject = rowItem .getFileobject();

        if (fileobject == null ){
            configureOrdinaryViewHolder(holder, rowItem);
            return;
        }

        int backgroundColor;
        String contentType ;

        // Null or empty file names get the same fixed color and letter N as untitled folders.
        if (!TextUtils.isEmpty(fileobject.getFileName())){

            backgroundColor = ColorGenerator.MATERIAL.getColor(fileobject.getFileName().substring(0, 1));
            contentType = fileobject.getFileName().substring(0, 1).toUpperCase();


        }else {
            backgroundColor = 12343;
            contentType = "N";
        }

        TextDrawable drawable = TextDrawable
                .builder()
                .buildRound(contentType,  backgroundColor);
        if (drawable != null) {
            holder.contenttype.setImageDrawable(drawable);
        }
        else {
            holder.contenttype.setImageDrawable(context.getResources().getDrawable(
                    R.mipmap.messagee));
        }

        // The text shown is still the item's title, not the file name that chose the icon letter.
        holder.title.setText(rowItem.getTitle());

    }


    /**
     * Holds the icon, title and resource_view views, looked up once per inflated
     * list_resource_items row.
     */
    public static class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView contenttype;
        TextView title;
        View resouceView;

        public FolderViewHolder(View v) {
            super(v);
            contenttype = (ImageView) v.findViewById(R.id.resourceImage);
            title = (TextView) v.findViewById(R.id.resourceTitle);
            resouceView = v.findViewById(R.id.resource_view);


        }

        @Override
        public void onClick(View v) {

        }
    }


}
