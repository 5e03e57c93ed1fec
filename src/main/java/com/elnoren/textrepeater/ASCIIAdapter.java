/*
 * Shows each titled emoticon from a caller-supplied list as a RecyclerView row and lets the user
 * share or copy that row's emoticon text. onCreateViewHolder inflates a row and ItemViewHolder
 * caches its four views once; onBindViewHolder then fills them from the item at the bound position
 * and attaches share and copy click handlers that act on that same item. The list is read by
 * reference, so the owning activity decides what it contains.
 */
package com.elnoren.textrepeater;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnoren.textrepeater.POJO.EmoticonsDetails;

import java.util.ArrayList;

public class ASCIIAdapter extends RecyclerView.Adapter<ASCIIAdapter.ItemViewHolder> {

    /**
     * Kept as an Activity rather than a plain Context because the share handler calls
     * startActivity on it, which from an activity needs no new-task flag.
     */
    private Activity mContext;


    private ArrayList<EmoticonsDetails> itemLists = new ArrayList<>();

    public ASCIIAdapter(ArrayList<EmoticonsDetails> itemLists,Activity activity) {
        // Stores the caller's list itself, not a copy, so getItemCount and binding read whatever
        // the caller currently holds there.
        this.itemLists = itemLists;
        this.mContext=activity;
    }

    @Override
    public int getItemCount() {
        return itemLists.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Listeners are set again on every bind and replace those left by the row's previous item,
        // so a recycled row acts on the item it now shows.
        final EmoticonsDetails emoticonsDetails = itemLists.get(position);
        holder.emoticons_title.setText(emoticonsDetails.getTitle());
        holder.emoticons_.setText(emoticonsDetails.getEmoticons());

        holder.share_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,emoticonsDetails.getEmoticons());
                sendIntent.setType("text/plain");
                // Launched directly rather than wrapped in Intent.createChooser.
                mContext.startActivity(sendIntent);
            }
        });

        holder.copy_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions from the clipboard lookup or the copy are caught here instead of
                // escaping the click handler.
                try {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text",emoticonsDetails.getEmoticons());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "Copied to ClipBoard", Toast.LENGTH_SHORT).show();
                }catch (Exception e)    {
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ascii, parent, false);
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView emoticons_, emoticons_title;
        ImageView copy_image, share_image;

        public ItemViewHolder(View itemView) {
            super(itemView);

            emoticons_ = itemView.findViewById(R.id.ascii_emoticons);
            emoticons_title = itemView.findViewById(R.id.ascii_title);
            copy_image = itemView.findViewById(R.id.ascii_copy);
            share_image = itemView.findViewById(R.id.ascii_share);
        }

    }
}
