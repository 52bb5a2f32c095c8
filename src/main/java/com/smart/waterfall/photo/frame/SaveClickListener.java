package com.smart.waterfall.photo.frame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.devspark.appmsg.AppMsg;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

/**
 * Writes the composed image into a visible folder named after the title and shows the saved path.
 */
class SaveClickListener implements View.OnClickListener {
    final EditActivity activity;

    SaveClickListener(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the file name from a random number and the current time, then writes combinedBitmap
     * as a full-quality JPEG into saveFolder.
     */
    private void saveImage() {
        Calendar date = Calendar.getInstance();
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat dayFormat = new SimpleDateFormat("d");
        SimpleDateFormat hourFormat = new SimpleDateFormat("h");
        SimpleDateFormat minuteFormat = new SimpleDateFormat("m");

        activity.year = yearFormat.format(date.getTime());
        activity.hour = hourFormat.format(date.getTime());
        activity.day = dayFormat.format(date.getTime());
        activity.minute = minuteFormat.format(date.getTime());
        // Pieces are joined with no separators: random 0–99, four-digit year, day of month,
        // 12-hour hour, minute. Different pieces can run together into the same name.
        String photoName = "IMG_" + (new Random().nextInt(100)) + activity.year + activity.day + activity.hour + activity.minute + ".jpg";
        // saveFolder must already point at an existing directory. onClick creates it before calling
        // this.
        activity.savedFile = new File(activity.saveFolder, photoName);

        try {
            FileOutputStream filecon = new FileOutputStream(activity.savedFile, false);
            activity.combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, filecon);
            filecon.flush();
            filecon.close();
            String filePath = activity.saveFolder.getPath() + File.separator + photoName;

            // The message shows the path built from saveFolder and photoName, which is the same
            // file as savedFile.
            AppMsg.makeText(activity, "Image Save To:" + filePath, AppMsg.STYLE_INFO).show();
            // The media-scanner broadcast for the new file asks the system to scan it, so it
            // appears in galleries.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(activity.savedFile)));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // Both branches create the folder, put the composed image on the background view, and
        // empty the photo and text views before saving.
        if (activity.combinedBitmap != null) {
            activity.saveFolder = new File(Environment.getExternalStorageDirectory(), activity.title);

            if (!activity.saveFolder.exists())
                activity.saveFolder.mkdirs();

            // The background is set before the photo and text views are cleared, so the result
            // stays on screen without the separate layers drawn over it.
            activity.backgroundView.setImageBitmap(activity.combinedBitmap);
            activity.photoView.setImageBitmap(null);
            activity.photoView.setImageDrawable(null);
            activity.textView.setText("");
            activity.textView.setVisibility(View.GONE);
            saveImage();

        } else {
            activity.saveFolder = new File(Environment.getExternalStorageDirectory(), activity.title);

            if (!activity.saveFolder.exists())
                activity.saveFolder.mkdirs();

            // saveEditedImage has to run before the views are cleared, since it is relied on to
            // produce combinedBitmap from what is shown.
            activity.saveEditedImage();
            activity.backgroundView.setImageBitmap(activity.combinedBitmap);
            activity.photoView.setImageBitmap(null);
            activity.photoView.setImageDrawable(null);
            activity.textView.setText("");
            activity.textView.setVisibility(View.GONE);
            // Setting 1 makes the next frame pick in FrameItemClickListener drop the cached layers
            // and start again from the photo.
            activity.selectedIndex = 1;
            saveImage();
        }
    }
}
