/*
 * RecyclerView adapter that shows playlists with a cover image, a name and a line combining owner
 * and track count, and reports taps to an optional OnPlaylistClickListener. Playlists are only
 * added through addPlaylists, which appends and refreshes the whole list. Each bind loads the
 * first cover with Picasso or clears a recycled image view. It also formats the details line from
 * resources of the context given to the constructor and attaches a click handler for that row's
 * playlist.
 */
package com.jalvito.spotifyplayer.playlists;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spotify.player.LayoutIds;
import app.spotify.player.PluralIds;
import app.spotify.player.StringIds;
import app.spotify.player.ViewIds;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kaaes.spotify.webapi.android.models.PlaylistSimple;

public class PlaylistsAdapter extends RecyclerView.Adapter<PlaylistsAdapter.ViewHolder> {

    private List<PlaylistSimple> playlists = new ArrayList<>();
    private OnPlaylistClickListener listener;
    private Context context;
    
    public PlaylistsAdapter(Context context) {
        this.context = context;
    }

    public void setOnPlaylistClickListener(OnPlaylistClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.PLAYLIST_ITEM, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        PlaylistSimple playlist = playlists.get(position);
        // Only the first image is shown; for example a playlist with three images shows
        // images.get(0).
        if (playlist != null && playlist.images != null && playlist.images.size() > 0) {
            Picasso.with(holder.itemView.getContext())
                    .load(playlist.images.get(0).url)
                    .into(holder.coverImage);
        } else {
            // Cancelling any pending load matters for recycled holders, because otherwise an
            // earlier row's cover could still arrive and land on this row.
            Picasso.with(holder.itemView.getContext()).cancelRequest(holder.coverImage);
            holder.coverImage.setImageDrawable(null);
        }
        holder.nameText.setText(playlist.name);

        int trackCount = playlist.tracks.total;

        String byAuthor = context.getString(StringIds.BY_OWNER, playlist.owner.display_name);
        // The count both picks the plural form and fills its placeholder; for example in English 1
        // selects the singular text and 12 the plural text with 12 inserted.
        String tracksCount = context.getResources().getQuantityString(PluralIds.TRACK_COUNT, trackCount, trackCount);
        // Html.fromHtml turns the &middot; entity into a middle dot between the owner text and the
        // track count.
        holder.detailsText.setText(Html.fromHtml(String.format("%s &middot; %s", byAuthor, tracksCount)));
        // The click handler is replaced on every bind, so a recycled row reports the playlist now
        // bound to it.
        holder.root.setOnClickListener(v -> onItemClick(playlist, v));
    }

    private void onItemClick(PlaylistSimple playlist, View view) {
        if (listener != null) {
            listener.onPlaylistClick(playlist);
        }
    }

    public void addPlaylists(List<PlaylistSimple> playlists) {
        // Appends rather than replaces, so passing the same list twice shows each playlist twice;
        // notifyDataSetChanged then redraws every row.
        this.playlists.addAll(playlists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView coverImage;
        TextView nameText;
        TextView detailsText;

        public ViewHolder(View view) {
            super(view);
            root = view.findViewById(ViewIds.ITEM_ROOT);
            coverImage = view.findViewById(ViewIds.COVER_IMAGE);
            nameText = view.findViewById(ViewIds.NAME_TEXT);
            detailsText = view.findViewById(ViewIds.DETAILS_TEXT);
        }
    }

    public interface OnPlaylistClickListener {
        void onPlaylistClick(PlaylistSimple playlist);
    }
}
