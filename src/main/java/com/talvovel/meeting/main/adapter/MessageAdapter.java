/*
 * Lists message notices in a RecyclerView whose rows swipe open to show a delete button. Each row
 * gets an icon and label from its type, an unread dot from its read flag, and its title and
 * creation date. Tapping delete first tells the listener, then removes the item from the list,
 * notifies the removal and closes every open row. Tapping the content only passes the item and its
 * position to the listener. setNewData swaps the whole list and redraws it.
 */
package com.talvovel.meeting.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvovel.meeting.R;
import com.talvovel.meeting.bean.message.MessageNotice;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerSwipeAdapter<MessageAdapter.MessageViewHolder> {

    private Context mContext;
    /**
     * The list is kept by reference. Deletes call remove on whichever list was passed in or set
     * through setNewData.
     */
    private List<MessageNotice> mDataSet;
    private MessageItemListener mMessageItemListener;

    public MessageAdapter(Context context, MessageItemListener messageItemListener) {
        // The default list is an empty ArrayList, which stays mutable so deletes can remove from
        // it.
        this(new ArrayList<>(), context, messageItemListener);
    }

    public MessageAdapter(List<MessageNotice> mDataSet, Context mContext, MessageItemListener messageItemListener) {
        this.mDataSet = mDataSet;
        this.mContext = mContext;
        this.mMessageItemListener = messageItemListener;
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView deleteTextView;
        LinearLayout messageContent;
        ImageView civ_message_type;
        TextView tv_message_type;
        TextView tv_message_title;
        TextView tv_message_time;
        ImageView img_dot;

        public MessageViewHolder(View view) {
            super(view);
            this.swipeLayout = view.findViewById(R.id.swipeLayout);
            this.deleteTextView = view.findViewById(R.id.tv_delete);
            this.messageContent = view.findViewById(R.id.ll_content);
            this.civ_message_type = view.findViewById(R.id.civ_message_type);
            this.tv_message_type = view.findViewById(R.id.tv_message_type);
            this.tv_message_title = view.findViewById(R.id.tv_message_title);
            this.tv_message_time = view.findViewById(R.id.tv_message_time);
            this.img_dot = view.findViewById(R.id.img_dot);
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rowView = inflater.inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, final int position) {

        MessageNotice item = mDataSet.get(position);

        // PullOut mode slides the delete button in beside the content as the row swipes.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // position is fixed when the row is bound. notifyItemRangeChanged rebinds the rows from
        // that index on, so their handlers pick up the shifted positions.
        holder.deleteTextView.setOnClickListener(v ->{
            // The listener is called before removal, so item still sits at position in the list.
            mMessageItemListener.onMessageClickDelete(item, position);
            // The removed row's swipe layout is dropped from the shown set, and closeAllItems then
            // closes every row so no reused view stays open.
            mItemManger.removeShownLayouts(holder.swipeLayout);
            mDataSet.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mDataSet.size());
            mItemManger.closeAllItems();
        });

        // A type other than 1 or 2 sets neither icon nor label, so the row keeps what its recycled
        // view last showed.
        switch(item.getType()){
            case 1:
                GlideUtils.load(R.drawable.icon_message_system,holder.civ_message_type);
                holder.tv_message_type.setText("系统消息");
                break;
            case 2:
                holder.tv_message_type.setText("日程消息");
                GlideUtils.load(R.drawable.icon_message_schedule,holder.civ_message_type);
                break;
        }

        // In the same way, an isRead value other than 0 or 1 leaves the dot as it was.
        switch(item.getIsRead()){
            case 0:
                holder.img_dot.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.img_dot.setVisibility(View.GONE);
                break;
        }

        holder.tv_message_title.setText(item.getTitle());
        holder.tv_message_time.setText(item.getCreateDate());

        // Save/restore the open/close state.
        mItemManger.bindView(holder.itemView, position);

        // A content tap passes the item and its bind-time position to the listener without
        // changing the list.
        holder.messageContent.setOnClickListener(v -> mMessageItemListener.onMessageClickItem(item, position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public void setNewData(List<MessageNotice> noticeList) {
        // The new list replaces the reference as it is, and a full redraw follows.
        this.mDataSet = noticeList;
        notifyDataSetChanged();
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.swipeLayout;
    }
    /**
     * onMessageClickDelete runs before the row leaves the list, and onMessageClickItem leaves the
     * list unchanged.
     */
    public interface MessageItemListener {
        void onMessageClickDelete(MessageNotice item, int position);
        void onMessageClickItem(MessageNotice item, int position);
    }

}
