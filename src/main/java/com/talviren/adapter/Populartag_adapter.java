/*
 * Turns a list of Populartag_bean into list rows that show each bean's name, and routes taps on a
 * row to the screen chosen by that bean's action. getView either inflates a fresh row and stores a
 * view holder in its tag, or reuses the holder of a recycled row. It then binds the name and
 * installs a click listener that builds the Intent, passes action, name and id as extras, starts
 * the activity and plays a slide-from-right transition. The constructor casts its context to
 * Activity, so callers must pass an Activity.
 */
package com.talviren.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talviren.android.Activity_Tags;
import com.talviren.android.Activity_ViewTag;
import com.talviren.android.R;
import com.talviren.bean.Populartag_bean;
import com.talviren.constant.Global;

import java.util.List;

public class Populartag_adapter extends BaseAdapter {

    List<Populartag_bean> taglist;
    Context ctx;
    LayoutInflater inflater;
    Activity activity;


    /**
     * ctx must be an Activity: the cast below throws ClassCastException otherwise, and the
     * activity is needed later for overridePendingTransition.
     */
    public Populartag_adapter(Context ctx, List<Populartag_bean> taglist) {
        this.ctx = ctx;
        this.taglist = taglist;
        inflater = LayoutInflater.from(this.ctx);
        activity =(Activity)ctx;
    }

    @Override
    public int getCount() {
        return taglist.size();
    }

    @Override
    public Object getItem(int i) {
        return taglist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        MyViewHolder mViewHolder;

        // A new row is inflated only when the list offers no recycled view; the holder kept in the
        // tag lets recycled rows skip findViewById.
        if (view == null) {

            view = inflater.inflate(R.layout.row_popular, null);
            mViewHolder = new MyViewHolder();
            view.setTag(mViewHolder);
            mViewHolder.tvTitle = view.findViewById(R.id.row_text_name);

            mViewHolder.lay=view.findViewById(R.id.lay_row);

        } else {
            mViewHolder = (MyViewHolder) view.getTag();

        }

        // The values are copied into finals so the listener reads the item bound at this position.
        final String name=taglist.get(i).getName();
        final String id=taglist.get(i).getId();
        final int action=taglist.get(i).getAction();
        mViewHolder.tvTitle.setText(name);

        // A new listener replaces the old one on each bind, so a recycled row opens the item it
        // currently shows.
        mViewHolder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = null;

                // CATEGORY opens Activity_Tags; TAGS, SEARCH and HISTORY open Activity_ViewTag.
                if (action==Global.CATEGORY)
                    intent=new Intent(ctx,Activity_Tags.class);
                else if (action==Global.TAGS || action==Global.HISTORY)
                    intent=new Intent(ctx,Activity_ViewTag.class);
                else if (action==Global.SEARCH)
                    intent=new Intent(ctx,Activity_ViewTag.class);

                intent.putExtra(Global.SELECTED_ACTION, action);
                // The name goes under both the category key and the tag-name key, so either target
                // screen can read it.
                intent.putExtra(Global.SELECTED_CATEGORY, name);
                intent.putExtra(Global.SELECTED_TAG_NAME, name );
                intent.putExtra(Global.SELECTED_TAG_ID, id);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                // The transition is applied right after startActivity, so the new screen slides in
                // from the right.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        return view;
    }

    private class MyViewHolder {
        TextView tvTitle;
        RelativeLayout lay;
    }
}
