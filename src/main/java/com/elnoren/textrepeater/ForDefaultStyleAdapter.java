/*
 * Binds each ForDefaultStyle to a row that shows its title and data, with share, copy and
 * default-style buttons. The default-style button both reads and updates shared preferences. The
 * "Normal_change" key picks which stored value (default style, star or start bracket) is compared
 * with the row's matching field. A click writes the row's values under those keys and rebinds
 * every row, so only rows matching the new choice show the filled icon. SharedPref is initialised
 * with the activity before each read pass and each write pass.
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

import com.elnoren.textrepeater.POJO.ForDefaultStyle;

import java.util.ArrayList;

public class ForDefaultStyleAdapter extends RecyclerView.Adapter<ForDefaultStyleAdapter.ItemViewHolder> {
    /**
     * Replaced by the constructor's list, which is assigned rather than copied, so later changes
     * the caller makes to that list appear after a notify call.
     */
    private ArrayList<ForDefaultStyle> itemLists = new ArrayList<>();
    private Activity mContext;

    public ForDefaultStyleAdapter(ArrayList<ForDefaultStyle> itemLists, Activity mContext) {
        this.itemLists = itemLists;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return itemLists.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final ForDefaultStyle style = itemLists.get(position);
        holder.emoticons_title.setText(style.getTitle());
        holder.emoticons_.setText(style.getData());
        // The listener captures this row's style, so the shared text is the item bound at this
        // moment even after the view is recycled.
        holder.share_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, style.getData());
                intent.setType("text/plain");
                // Sends the plain text straight to startActivity without a chooser.
                mContext.startActivity(intent);
            }
        });
        String n,e,s,b,a,s_b,e_b;
        n= style.getNormal();
        e=style.getEdited();
        s=style.getAddStar();
        b=style.getAddBrac();
        a=style.getStar();
        s_b=style.getStart_brac();
        e_b=style.getEnd_brac();
        // Hides the default-style button only when all seven flag fields equal "no": n is checked
        // against "no" first, then each other field is compared with n.
        if(n.equals("no")&&n.equals(e)&&n.equals(s)&&n.equals(b)&&n.equals(a)&&n.equals(s_b)&&n.equals(e_b)){
            holder.addToDefault.setVisibility(View.GONE);
        }else {
            holder.addToDefault.setVisibility(View.VISIBLE);
        }
        SharedPref.init(mContext);
        // The mode key falls back to "normal" when nothing is stored, so a fresh install compares
        // rows against the built-in fallback style string below.
        String changekey=SharedPref.read("Normal_change","normal");
        if(changekey.equalsIgnoreCase("normal")){
            // The filled icon marks the row whose edited value equals the stored default style.
            String tempDef =SharedPref.read("DEFAULT_STYLE",
                    "ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ⓪①②③④⑤⑥⑦⑧⑨");
            if (tempDef.equals(style.getEdited())){
                holder.addToDefault.setImageResource(R.drawable.icon_fac_full);
            }else{
                holder.addToDefault.setImageResource(R.drawable.icon_fav);
            }

        }else if (changekey.equalsIgnoreCase("star")){
            String star=SharedPref.read("star","");
            if (star.equals(style.getStar())){
                holder.addToDefault.setImageResource(R.drawable.icon_fac_full);
            }else{
                holder.addToDefault.setImageResource(R.drawable.icon_fav);
            }
        }else if (changekey.equalsIgnoreCase("bracket")){
            String bracket=SharedPref.read("start_brack","");
            if (bracket.equals(style.getStart_brac())){
                holder.addToDefault.setImageResource(R.drawable.icon_fac_full);
            }else{
                holder.addToDefault.setImageResource(R.drawable.icon_fav);
            }
        }
        holder.copy_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setPrimaryClip(ClipData.newPlainText("Copied Text", style.getData()));
                    Toast.makeText(mContext, "Copied to ClipBoard", Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.addToDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPref.init(mContext);
                // Each of the three branches that applies overwrites "Normal_change", so the last
                // one wins. A row with edited text, addStar "s" and addBrac "s" ends in "bracket"
                // mode, while its default style and star values are still stored.
                if (!style.getEdited().equalsIgnoreCase("no")){
                    SharedPref.write("DEFAULT_STYLE",style.getEdited());
                    SharedPref.write("DEFAULT_NORMAL",style.getNormal());
                    SharedPref.write("Normal_change","normal");
                }
                if (style.getAddStar().equalsIgnoreCase("s")){
                    SharedPref.write("star",style.getStar());
                    SharedPref.write("Normal_change","star");
                }
                if (style.getAddBrac().equalsIgnoreCase("s")){
                    SharedPref.write("start_brack",style.getStart_brac());
                    SharedPref.write("end_brack",style.getEnd_brac());
                    SharedPref.write("Normal_change","bracket");
                }
                // Rebinds every row, not just this one, because the previously chosen row's filled
                // icon must be cleared as well.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_default, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; it caches the
     * five row views, looked up once per inflated row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView share_image, copy_image,addToDefault;
        TextView emoticons_, emoticons_title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            emoticons_ = itemView.findViewById(R.id.ascii_emoticons);
            emoticons_title = itemView.findViewById(R.id.ascii_title);
            copy_image = itemView.findViewById(R.id.ascii_copy);
            share_image = itemView.findViewById(R.id.ascii_share);
            addToDefault=itemView.findViewById(R.id.ascii_addToDefault);
        }
    }
}
