/*
 * Grid adapter over picked picture paths. It adds one trailing placeholder cell for adding another
 * picture while fewer than maxCount paths are held. Each cell's holder records whether it is the
 * placeholder, so click handlers can tell the two kinds apart.
 */
package com.allalix.hfs.photo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.allalix.hfs.R;
import com.allalix.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PicSelectAdapter extends BaseAdapter {


    private List<String> pictures = new ArrayList<>();

    private LayoutInflater inflater;

    private int maxCount;

    public class SquireImageViewHolder{

        /**
         * Set on every bind and read by click handlers to tell the add cell from a picture cell.
         */
        boolean placeholder;
        ImageView picture;
    }


    public PicSelectAdapter(Context context, int maxCount){
        this.maxCount = maxCount;

        inflater = LayoutInflater.from(context);
    }

    public void addPicture(String path){
        pictures.add(path);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With maxCount 2, no pictures gives 1 cell (the placeholder), one picture gives 2 cells,
        // and two pictures give 2 cells with no placeholder.
        return pictures.size() < maxCount ? pictures.size() + 1 : maxCount;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SquireImageViewHolder holder;

        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_image_send_note, parent, false);
            holder = new SquireImageViewHolder();

            holder.picture = convertView.findViewById(R.id.picture);

            convertView.setTag(holder);
        } else {
            holder = (SquireImageViewHolder) convertView.getTag();
        }


        // The holder's flag is reset on every bind because recycled views can move between picture
        // and placeholder positions.
        String path = "";
        if (pictures.size() > position){
            holder.placeholder = false;
            path = pictures.get(position);
        } else {
            holder.placeholder = true;
        }
        GlideUtil.loadPicture(parent.getContext(), path, holder.picture);
        return convertView;
    }

    public void removePicture(int position) {
        if (position >= 0 && position < pictures.size()){
            // Removal is by value, so when the same path appears twice, the first equal entry is
            // the one removed.
            pictures.remove(pictures.get(position));
            this.notifyDataSetChanged();
        }
    }

    public List<String> getPictures(){
        // This returns the live list rather than a copy, so callers see later additions and
        // removals.
        return pictures;
    }
}
