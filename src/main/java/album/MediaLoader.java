/*
 * Builds album folder lists for a media picker by querying MediaStore images or videos, newest
 * first. getImageAlbums and getVideoAlbums create an "all" folder, then collectImageAlbums or
 * collectVideoAlbums walks the cursor. Each row becomes a MediaItem via readImageItem or
 * readVideoItem, items failing matchesFilters are dropped, and the rest go into the all folder and
 * into a folder keyed by bucket name. Rejected objects are pushed onto imagePool or videoPool so
 * the next row can reuse them instead of allocating, and the pool is cleared when the walk ends.
 * Each folder is then sorted and returned, with the all folder first.
 */
package album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.solrolia.app.R;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;

import config.AlbumConfig;
import media.AlbumFolder;
import media.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class MediaLoader {

    /**
     * Column order matters because readImageItem reads by index, so _ID must stay at 0, DATA at 1
     * and so on; DATE_ADDED at index 4 is also the sort column in collectImageAlbums.
     */
    public final static String[] IMAGE_PROJECTION = {//查询图片需要的数据列
            MediaStore.Images.Media._ID,//图片的ID
            MediaStore.Images.Media.DATA,//图片的真实路径
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,//图片所在的文件夹名
            MediaStore.Images.Media.MIME_TYPE,//图片的类型
            MediaStore.Images.Media.DATE_ADDED,//图片的创建时间
            MediaStore.Images.Media.LATITUDE, //图片的纬度
            MediaStore.Images.Media.LONGITUDE, //图片的经度
            MediaStore.Images.Media.SIZE, //图片的大小
    };

    /**
     * Unlike the image projection, _ID comes last here at index 8. readVideoItem and
     * collectVideoAlbums (bucket at 1, DATE_ADDED at 3) depend on this exact order.
     */
    public final static String[] VIDEO_PROJECTION = {//查询视频需要的数据列
            MediaStore.Video.Media.DATA,//视频的真实路径
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,//视频所在的文件夹名
            MediaStore.Video.Media.MIME_TYPE,//视频的类型
            MediaStore.Video.Media.DATE_ADDED,//视频的创建时间
            MediaStore.Video.Media.LATITUDE, //视频的纬度
            MediaStore.Video.Media.LONGITUDE, //视频的经度
            MediaStore.Video.Media.SIZE, //视频的大小
            MediaStore.Video.Media.DURATION, //视频的时长
            MediaStore.Video.Media._ID,//视频的ID
    };

    /**
     * Holds MediaItem objects that failed the filters during a scan. Only the collect methods push
     * into these pools, and they are emptied at the end of each scan, so reuse happens only within
     * one cursor walk.
     */
    public final Stack<MediaItem> imagePool = new Stack<>();
    public final Stack<MediaItem> videoPool = new Stack<>();
    public Context context;
    public final List<AlbumConfig> imageFilters;
    public final List<AlbumConfig> videoFilters;

    /**
     * Keeps the application context so the loader does not hold on to an activity. Null filter
     * lists become empty lists, which matchesFilters treats as accept-all.
     */
    public MediaLoader(Context context, List<AlbumConfig> imageFilters, List<AlbumConfig> videoFilters) {
        this.context = context.getApplicationContext();
        this.imageFilters = imageFilters == null ? new ArrayList<>() : imageFilters;
        this.videoFilters = videoFilters == null ? new ArrayList<>() : videoFilters;
    }

    /**
     * The all folder is placed first, and per-bucket folders follow in HashMap iteration order,
     * which is neither alphabetical nor by date. If the query fails, the result is only an empty
     * all folder.
     */
    public ArrayList<AlbumFolder> getImageAlbums() {
        Map<String, AlbumFolder> imagesFolder = new HashMap<>();
        AlbumFolder allFolder = new AlbumFolder();
        {
            allFolder.setAll(true);
            allFolder.setName(context.getString(R.string.baseui_album_all_images));
        }
        collectImageAlbums(context, imagesFolder, allFolder);
        ArrayList<AlbumFolder> imageFolders = new ArrayList<>();
        // Items are re-sorted by MediaItem's own natural ordering after collection, regardless of
        // the descending DATE_ADDED order the query returned.
        Collections.sort(allFolder.getItems());
        imageFolders.add(allFolder);
        for (Map.Entry<String, AlbumFolder> item : imagesFolder.entrySet()) {
            AlbumFolder imageFolder = item.getValue();
            Collections.sort(imageFolder.getItems());
            imageFolders.add(imageFolder);
        }
        return imageFolders;
    }

    /**
     * Same flow as getImageAlbums, but over the video table, the video filters and the video pool.
     */
    public ArrayList<AlbumFolder> getVideoAlbums() {
        Map<String, AlbumFolder> videos = new HashMap<>();
        AlbumFolder allFolder = new AlbumFolder();
        {
            allFolder.setAll(true);
            allFolder.setName(context.getString(R.string.baseui_album_all_videos));
        }
        collectVideoAlbums(context, videos, allFolder);
        ArrayList<AlbumFolder> videoFolders = new ArrayList<>();
        Collections.sort(allFolder.getItems());
        videoFolders.add(allFolder);
        for (Map.Entry<String, AlbumFolder> item : videos.entrySet()) {
            AlbumFolder videoFolder = item.getValue();
            Collections.sort(videoFolder.getItems());
            videoFolders.add(videoFolder);
        }
        return videoFolders;
    }

    /**
     * Reads the current cursor row by IMAGE_PROJECTION indices, so the cursor must come from a
     * query with that projection. A pooled item is overwritten field by field with this row's
     * values.
     */
    public final MediaItem readImageItem(Cursor cursor) {
        //如果是图片
        long id = cursor.getLong(0);
        String path = cursor.getString(1);
        String bucketName = cursor.getString(2);
        String mimeType = cursor.getString(3);
        long addTime = cursor.getLong(4);
        float latitude = cursor.getFloat(5);
        float longitude = cursor.getFloat(6);
        long size = cursor.getLong(7);

        MediaItem imageItem;
        if (imagePool.empty()) {
            imageItem = new MediaItem();
        } else {
            imageItem = imagePool.pop();
        }

        // The content URI is built from the row ID; for example, ID 42 becomes the external images
        // URI with /42 appended.
        imageItem.setUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
        //类型：1为图片
        imageItem.setMediaType(1);
        imageItem.setPath(path);
        imageItem.setBucketName(bucketName);
        imageItem.setMimeType(mimeType);
        imageItem.setAddTime(addTime);
        imageItem.setLatitude(latitude);
        imageItem.setLongitude(longitude);
        imageItem.setSize(size);

        return imageItem;
    }

    /**
     * Reads the current row by VIDEO_PROJECTION indices, where the ID is the last column.
     * Otherwise it mirrors readImageItem and also sets the duration.
     */
    public final MediaItem readVideoItem(Cursor cursor) {
        String path = cursor.getString(0);
        String bucketName = cursor.getString(1);
        String mimeType = cursor.getString(2);
        long addTime = cursor.getLong(3);
        float latitude = cursor.getFloat(4);
        float longitude = cursor.getFloat(5);
        long size = cursor.getLong(6);
        long duration = cursor.getLong(7);
        long id = cursor.getLong(8);

        MediaItem videoItem;
        if (videoPool.empty()) {
            videoItem = new MediaItem();
        } else {
            videoItem = videoPool.pop();
        }
        videoItem.setUri(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
        //类型：2为视频
        videoItem.setMediaType(2);
        videoItem.setPath(path);
        videoItem.setBucketName(bucketName);
        videoItem.setMimeType(mimeType);
        videoItem.setAddTime(addTime);
        videoItem.setLatitude(latitude);
        videoItem.setLongitude(longitude);
        videoItem.setSize(size);
        videoItem.setDuration(duration);

        return videoItem;
    }

    /**
     * Every filter must accept the item, and the loop stops at the first rejection. A null or
     * empty list accepts everything.
     */
    public final boolean matchesFilters(MediaItem mediaItem, List<AlbumConfig> filters) {
        if (filters == null) {
            return true;
        }
        for (AlbumConfig filter : filters) {
            if (!filter.accept(mediaItem)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 查询图片列表
     */
    public List<MediaItem> queryImagesByName(Context context, List<AlbumConfig> imageFilters, String keyWord) {
        // Finds images whose display name equals keyWord exactly, using the passed filters and
        // context rather than the fields. Returns null when the query throws or gives no cursor,
        // and an empty list when nothing matches; items rejected here are discarded, not pooled.
        ContentResolver cr = context.getContentResolver();

        Cursor cursor = null;
        try {
            // Passes no sort order, so matching rows arrive in the provider's default order.
            cursor = PrivacyProxyResolver.Proxy.query(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, "_display_name=?", new String[]{keyWord}, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            return null;
        }
        List<MediaItem> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            MediaItem mediaItem = readImageItem(cursor);
            if (!matchesFilters(mediaItem, imageFilters)) {
                continue;
            }
            items.add(mediaItem);
        }
        cursor.close();
        return items;
    }

    /**
     * Fills imagesFolder and allFolder in place and filters with the imageFilters field; callers
     * pass fresh containers so results do not mix with earlier scans.
     */
    public final void collectImageAlbums(Context context, Map<String, AlbumFolder> imagesFolder, AlbumFolder allFolder) {
        ContentResolver cr = context.getContentResolver();

        Cursor cursor = null;
        try {
            // Sorts by DATE_ADDED (IMAGE_PROJECTION[4]) descending, so folders receive their items
            // newest first.
            cursor = PrivacyProxyResolver.Proxy.query(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[4] + " desc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            MediaItem mediaItem = readImageItem(cursor);
            // Column 2 is the bucket display name, the same value just stored as bucketName. A
            // null bucket becomes a null HashMap key, so all such items share one folder.
            String folderName = cursor.getString(2);
            if (!matchesFilters(mediaItem, imageFilters)) {
                // A rejected item is referenced nowhere else, so its object can be handed to the
                // next readImageItem call and refilled.
                imagePool.push(mediaItem);
                continue;
            }
            allFolder.addItem(mediaItem);
            AlbumFolder albumFolder = imagesFolder.get(folderName);
            if (albumFolder != null) {
                albumFolder.addItem(mediaItem);
            } else {
                albumFolder = new AlbumFolder();
                albumFolder.setName(folderName);
                albumFolder.addItem(mediaItem);
                imagesFolder.put(folderName, albumFolder);
            }
        }
        cursor.close();
        // Drops leftover rejected objects so the pool keeps nothing between scans.
        imagePool.clear();
    }

    /**
     * Video counterpart of collectImageAlbums; the bucket name is column 1 and the sort column is
     * DATE_ADDED at VIDEO_PROJECTION[3].
     */
    public final void collectVideoAlbums(Context context, Map<String, AlbumFolder> videos, AlbumFolder allFolder) {
        ContentResolver cr = context.getContentResolver();

        Cursor cursor = null;
        try {
            cursor = PrivacyProxyResolver.Proxy.query(cr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_PROJECTION, null, null, VIDEO_PROJECTION[3] + " desc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            MediaItem mediaItem = readVideoItem(cursor);
            String folderName = cursor.getString(1);
            if (!matchesFilters(mediaItem, videoFilters)) {
                videoPool.push(mediaItem);
                continue;
            }
            allFolder.addItem(mediaItem);
            AlbumFolder albumFolder = videos.get(folderName);
            if (albumFolder != null) {
                albumFolder.addItem(mediaItem);
            } else {
                albumFolder = new AlbumFolder();
                albumFolder.setName(folderName);
                albumFolder.addItem(mediaItem);
                videos.put(folderName, albumFolder);
            }
        }
        cursor.close();
        videoPool.clear();
    }
}
