package app.media;

import analytics.AnalyticsCollector;
import analytics.BandwidthMeter;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.activity.p_2;

import common.Timeline;

import dispatch.DispatchTask;

import drm.DrmSessionEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import source.LoadEventInfo;
import source.MaskingMediaSource;
import source.MediaPeriod;
import source.MediaSource;
import source.MediaSource.MediaPeriodId;
import source.MediaSource.SourceInfoListener;
import source.MediaSourceEventListener;
import source.ShuffleOrder;
import source.ViewState;

import upstream.PlaybackInfo;

import util.Constants;
import util.HandlerWrapper;

/**
 * Holds the playlist as an ordered list of holders. Each holder's firstWindowIndex equals the sum
 * of the window counts of all holders before it. For example, holders with 2, 3 and 1 windows
 * start at 0, 2 and 5. Every insert or remove shifts the holders after it.
 */
public final class MediaSourceList {
    public final AnalyticsCollector analyticsCollector;
    public final BandwidthMeter bandwidthMeter;
    public final HandlerWrapper eventHandler;
    public final Host owner;
    public PlaybackInfo playbackInfo;
    public boolean started;
    public ShuffleOrder shuffleOrder;
    public final HashMap holdersByMediaId = new HashMap();
    public final ArrayList holders = new ArrayList();
    /**
     * Periods are matched by reference, not equals, so two equal period objects stay separate
     * entries.
     */
    public final IdentityHashMap<MediaPeriod, MediaSourceHolder> holdersByPeriod = new IdentityHashMap<>();
    /**
     * A holder has a record from prepareHolder until releaseHolder actually releases it.
     */
    public final HashMap<MediaSourceHolder, MediaSourceRecord> cleanupRecords = new HashMap<>();
    public final HashSet delayedCleanup = new HashSet();

    public interface Host {
    }

    public static final class MediaSourceRecord {
        public final SourceInfoListener caller;
        public final MediaSourceEventForwarder eventListener;
        public final MediaSource mediaSource;

        public MediaSourceRecord(MaskingMediaSource maskingMediaSource, ReleaseCallback releaseCallback, MediaSourceEventForwarder mediaSourceEventForwarder) {
            this.mediaSource = maskingMediaSource;
            this.caller = releaseCallback;
            this.eventListener = mediaSourceEventForwarder;
        }
    }

    /**
     * Translates a child source's events into playlist coordinates and re-posts them on
     * eventHandler, so listeners run on that handler's thread.
     */
    public final class MediaSourceEventForwarder implements MediaSourceEventListener, DrmSessionEventListener {
        public final MediaSourceHolder holder;

        public MediaSourceEventForwarder(MediaSourceHolder mediaSourceHolder) {
            this.holder = mediaSourceHolder;
        }

        // Maps a child period id onto the playlist: null when the period is not active in this holder.
        public final Pair<Integer, MediaPeriodId> resolveMediaPeriodId(int i, MediaPeriodId mediaPeriodId) {
            MediaPeriodId resolvedId;
            MediaSourceHolder mediaSourceHolder = this.holder;
            if (mediaPeriodId != null) {
                int index = 0;
                while (true) {
                    if (index < mediaSourceHolder.activeMediaPeriodIds.size()) {
                        // Matches on windowSequenceNumber alone; the first active id with the same
                        // number wins.
                        if (((MediaPeriodId) mediaSourceHolder.activeMediaPeriodIds.get(index)).windowSequenceNumber != mediaPeriodId.windowSequenceNumber) {
                            index++;
                        } else {
                            Object periodUid = mediaPeriodId.periodUid;
                            Object holderUid = mediaSourceHolder.uid;
                            int code = MediaPeriodIds.code;
                            // The uid becomes a pair of holder uid and child period uid, so the
                            // same child uid in two holders stays distinct.
                            resolvedId = mediaPeriodId.copyWithPeriodUid(Pair.create(holderUid, periodUid));
                            break;
                        }
                    } else {
                        resolvedId = null;
                        break;
                    }
                }
                if (resolvedId == null) {
                    return null;
                }
            } else {
                // A null period id is still forwarded, with a null id; only a non-null id that is
                // not active is dropped.
                resolvedId = null;
            }
            // Offsets the child window into the playlist: child window 1 in a holder starting at 5
            // becomes 6.
            return Pair.create(Integer.valueOf(mediaSourceHolder.firstWindowIndex + i), resolvedId);
        }

        @Override
        public final void onDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, ViewState mediaLoadData) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new androidx.emoji2.text.g_2(this, pair, mediaLoadData, 1));
            }
        }

        @Override
        public final void onDrmKeysLoaded(int i, MediaPeriodId mediaPeriodId) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new DrmKeysLoadedTask(this, 0, pair));
            }
        }

        @Override
        public final void onDrmKeysRemoved(int i, MediaPeriodId mediaPeriodId) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new DrmKeysRemovedTask(this, 1, pair));
            }
        }

        @Override
        public final void onDrmKeysRestored(int i, MediaPeriodId mediaPeriodId) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new p_2(this, 2, pair));
            }
        }

        @Override
        public final void onDrmSessionAcquired(int i, MediaPeriodId mediaPeriodId, int state) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new DrmAcquiredTask(this, pair, state));
            }
        }

        @Override
        public final void onDrmSessionManagerError(int i, MediaPeriodId mediaPeriodId, Exception exc) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new DrmErrorTask(this, pair, exc, 0));
            }
        }

        @Override
        public final void onDrmSessionReleased(int i, MediaPeriodId mediaPeriodId) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new DispatchTask(this, 1, pair));
            }
        }

        @Override
        public final void onLoadCanceled(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, ViewState mediaLoadData) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new LoadCanceledTask(this, pair, loadEventInfo, mediaLoadData, 0));
            }
        }

        @Override
        public final void onLoadCompleted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, ViewState mediaLoadData) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new LoadCompletedTask(this, pair, loadEventInfo, mediaLoadData, 0));
            }
        }

        @Override
        public final void onLoadError(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, ViewState mediaLoadData, IOException iOException, boolean z) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new LoadErrorTask(this, pair, loadEventInfo, mediaLoadData, iOException, z, 0));
            }
        }

        @Override
        public final void onLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, ViewState mediaLoadData) {
            Pair<Integer, MediaPeriodId> pair = resolveMediaPeriodId(i, mediaPeriodId);
            if (pair != null) {
                MediaSourceList.this.eventHandler.post(new LoadStartedTask(this, pair, loadEventInfo, mediaLoadData, 0));
            }
        }
    }

    public static final class MediaSourceHolder implements HolderInfo {
        public int firstWindowIndex;
        public boolean removed;
        public final MaskingMediaSource mediaSource;
        public final ArrayList activeMediaPeriodIds = new ArrayList();
        /**
         * A fresh Object per holder, so uids compare by identity and never collide between
         * holders.
         */
        public final Object uid = new Object();

        public MediaSourceHolder(MediaSource mediaSource, boolean z) {
            this.mediaSource = new MaskingMediaSource(mediaSource, z);
        }

        @Override
        public final Object getUid() {
            return this.uid;
        }

        @Override
        public final Timeline getTimeline() {
            return this.mediaSource.timeline;
        }
    }

    public MediaSourceList(Host host, AnalyticsCollector analyticsCollector, HandlerWrapper handlerWrapper, BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
        this.owner = host;
        this.shuffleOrder = new ShuffleOrder.Default();
        this.analyticsCollector = analyticsCollector;
        this.eventHandler = handlerWrapper;
    }

    public final Timeline addMediaSources(int i, List<MediaSourceHolder> list, ShuffleOrder newShuffleOrder) {
        // An empty list changes nothing, not even the shuffle order, and just rebuilds the
        // timeline.
        if (!list.isEmpty()) {
            this.shuffleOrder = newShuffleOrder;
            int index = i;
            while (index < list.size() + i) {
                MediaSourceHolder mediaSourceHolder = list.get(index - i);
                ArrayList arrayList = this.holders;
                if (index > 0) {
                    // The previous holder may have been inserted earlier in this same call, which
                    // is why insertion goes left to right.
                    MediaSourceHolder previous = (MediaSourceHolder) arrayList.get(index - 1);
                    mediaSourceHolder.firstWindowIndex = previous.mediaSource.timeline.getWindowCount() + previous.firstWindowIndex;
                } else {
                    mediaSourceHolder.firstWindowIndex = 0;
                }
                // Reset so a holder added again after removal starts with no removed flag and no
                // stale periods.
                mediaSourceHolder.removed = false;
                mediaSourceHolder.activeMediaPeriodIds.clear();
                int windowCount = mediaSourceHolder.mediaSource.timeline.getWindowCount();
                // Shifts holders from index onward before inserting, since they all move one slot
                // right. Example: inserting 3 windows at index 1 into [2, 1] moves the old second
                // holder from 2 to 5.
                for (int k = index; k < arrayList.size(); k++) {
                    ((MediaSourceHolder) arrayList.get(k)).firstWindowIndex += windowCount;
                }
                arrayList.add(index, mediaSourceHolder);
                this.holdersByMediaId.put(mediaSourceHolder.uid, mediaSourceHolder);
                if (this.started) {
                    prepareHolder(mediaSourceHolder);
                    // With no active periods anywhere, the holder is queued and
                    // releaseUnusedHolders calls enable later. Otherwise enable is called now.
                    if (this.holdersByPeriod.isEmpty()) {
                        this.delayedCleanup.add(mediaSourceHolder);
                    } else {
                        MediaSourceRecord mediaSourceRecord = this.cleanupRecords.get(mediaSourceHolder);
                        if (mediaSourceRecord != null) {
                            mediaSourceRecord.mediaSource.enable(mediaSourceRecord.caller);
                        }
                    }
                }
                index++;
            }
        }
        // createTimeline recomputes every offset anyway, so the incremental shifts above only
        // matter to code that reads offsets in between.
        return createTimeline();
    }

    /**
     * Rebuilds all offsets from zero in list order. An empty list returns Timeline.EMPTY and
     * touches no holder.
     */
    public final Timeline createTimeline() {
        ArrayList arrayList = this.holders;
        if (arrayList.isEmpty()) {
            return Timeline.EMPTY;
        }
        int i = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.get(index);
            mediaSourceHolder.firstWindowIndex = i;
            i += mediaSourceHolder.mediaSource.timeline.getWindowCount();
        }
        return new PlaylistTimeline(arrayList, this.shuffleOrder);
    }

    public final void prepareHolder(MediaSourceHolder mediaSourceHolder) {
        MaskingMediaSource maskingMediaSource = mediaSourceHolder.mediaSource;
        ReleaseCallback releaseCallback = new ReleaseCallback(this);
        MediaSourceEventForwarder mediaSourceEventForwarder = new MediaSourceEventForwarder(mediaSourceHolder);
        // The record is stored before prepareSource runs, so releaseHolder can always find it for
        // a prepared holder.
        this.cleanupRecords.put(mediaSourceHolder, new MediaSourceRecord(maskingMediaSource, releaseCallback, mediaSourceEventForwarder));
        int sdkInt = Constants.sdkInt;
        // Events go to the calling thread's looper, or to the main looper when the calling thread
        // has none.
        Looper currentLooper = Looper.myLooper();
        if (currentLooper == null) {
            currentLooper = Looper.getMainLooper();
        }
        Handler handler = new Handler(currentLooper, (Handler.Callback) null);
        maskingMediaSource.addEventListener(handler, mediaSourceEventForwarder);
        Looper drmLooper = Looper.myLooper();
        Looper mainLooper = drmLooper != null ? drmLooper : Looper.getMainLooper();
        maskingMediaSource.addDrmEventListener(new Handler(mainLooper, (Handler.Callback) null), mediaSourceEventForwarder);
        maskingMediaSource.prepareSource(releaseCallback, this.playbackInfo, this.bandwidthMeter);
    }

    public final void removeMediaSourceRange(int fromIndex, int toIndex) {
        // Walks backwards so removing one index never shifts those still to be removed. toIndex is
        // exclusive, and fromIndex == toIndex removes nothing.
        for (int index = toIndex - 1; index >= fromIndex; index--) {
            ArrayList arrayList = this.holders;
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.remove(index);
            this.holdersByMediaId.remove(mediaSourceHolder.uid);
            // Negated so later holders shift left. Example: removing a 3-window holder at index 1
            // from [2, 3, 1] moves the last holder from 5 to 2.
            int windowCount = -mediaSourceHolder.mediaSource.timeline.getWindowCount();
            for (int k = index; k < arrayList.size(); k++) {
                ((MediaSourceHolder) arrayList.get(k)).firstWindowIndex += windowCount;
            }
            mediaSourceHolder.removed = true;
            if (this.started) {
                // Release happens only after start. releaseHolder still waits until the holder has
                // no active periods.
                releaseHolder(mediaSourceHolder);
            }
        }
    }

    public final void releaseHolder(MediaSourceHolder mediaSourceHolder) {
        // Does nothing until the holder is both removed and unused, so it must be called again
        // once its last period goes. The record is assumed present, which holds only for holders
        // passed to prepareHolder.
        if (mediaSourceHolder.removed && mediaSourceHolder.activeMediaPeriodIds.isEmpty()) {
            MediaSourceRecord mediaSourceRecord = this.cleanupRecords.remove(mediaSourceHolder);
            SourceInfoListener sourceInfoListener = mediaSourceRecord.caller;
            MediaSource mediaSource = mediaSourceRecord.mediaSource;
            // The source is released first, then both listeners are detached.
            mediaSource.releaseSource(sourceInfoListener);
            MediaSourceEventForwarder mediaSourceEventForwarder = mediaSourceRecord.eventListener;
            mediaSource.removeEventListener(mediaSourceEventForwarder);
            mediaSource.removeDrmEventListener(mediaSourceEventForwarder);
            this.delayedCleanup.remove(mediaSourceHolder);
        }
    }

    /**
     * Holders that still have active periods stay queued for a later call.
     */
    public final void releaseUnusedHolders() {
        Iterator it = this.delayedCleanup.iterator();
        while (it.hasNext()) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) it.next();
            if (mediaSourceHolder.activeMediaPeriodIds.isEmpty()) {
                MediaSourceRecord mediaSourceRecord = this.cleanupRecords.get(mediaSourceHolder);
                if (mediaSourceRecord != null) {
                    mediaSourceRecord.mediaSource.enable(mediaSourceRecord.caller);
                }
                // Removed through the iterator so the set can change during iteration without
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }
}
