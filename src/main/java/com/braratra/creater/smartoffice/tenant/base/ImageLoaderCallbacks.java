/*
 * Loader callbacks that query the MediaStore image table and feed the image selector fragment.
 * Loader 0 fetches all non-empty JPEG, PNG and GIF images. Loader 1 fetches those whose file path
 * contains a given folder path. Both return the newest images first. Each finished cursor becomes
 * the grid's image list, and on the first load the same pass also groups the images into folders
 * by parent directory and publishes them to the folder adapter.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.data.vo.Folder;
import com.braratra.creater.smartoffice.tenant.data.vo.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderCallbacks
  implements LoaderManager.LoaderCallbacks<Cursor>
{
  final MultiImageSelectorFragment fragment;
  private final String[] projection;

  ImageLoaderCallbacks(MultiImageSelectorFragment fragment)
  {
    this.fragment = fragment;
    // MediaStore column names, which the queries refer to by index: 0 is the file path, 1 the
    // display name, 2 the date added, 3 the MIME type, 4 the size in bytes and 5 the row id.
    String[] columns = new String[6];
    columns[0] = "_data";
    columns[1] = "_display_name";
    columns[2] = "date_added";
    columns[3] = "mime_type";
    columns[4] = "_size";
    columns[5] = "_id";
    this.projection = columns;
  }

  /**
   * Rows with an empty path, or whose file is missing on disk, are skipped when the image list is
   * built.
   */
  private boolean fileExists(String path)
  {
    if (!TextUtils.isEmpty(path))
      return new File(path).exists();
    return false;
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args)
  {
    if (id == 0)
    {
      // The four MIME types fill the four ? placeholders in the selection, so the arrays must stay
      // the same length.
      String[] mimeTypes = new String[4];
      mimeTypes[0] = "image/jpeg";
      mimeTypes[1] = "image/png";
      mimeTypes[2] = "image/jpg";
      mimeTypes[3] = "image/gif";
      return new CursorLoader(this.fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, this.projection[4] + ">0 AND (" + this.projection[3] + "=? OR " + this.projection[3] + "=? OR " + this.projection[3] + "=? OR " + this.projection[3] + "=?) ", mimeTypes, this.projection[2] + " DESC");
    }
    if (id == 1)
    {
      // The folder path is passed as an argument, not spliced into the SQL
      String[] selectionArgs = new String[] { "%" + args.getString("path") + "%" };
      // Loader 1 needs a Bundle holding the folder path under "path". The % wildcards let that
      // path match anywhere in the file path.
      return new CursorLoader(this.fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, this.projection[4] + ">0 AND " + this.projection[0] + " like ?", selectionArgs, this.projection[2] + " DESC");
    }
    // Any other loader id yields no loader.
    return null;
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
  {
    loadImages(loader, cursor);
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader)
  {
  }

  public void loadImages(Loader<Cursor> loader, Cursor cursor)
  {
    // A null or empty cursor leaves the grid and the folders unchanged.
    if ((cursor != null) && (cursor.getCount() > 0))
    {
      ArrayList<Image> images = new ArrayList<Image>();
      cursor.moveToFirst();
      do
      {
        String path = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[0]));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[1]));
        long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(this.projection[2]));
        Image image = null;
        if (fileExists(path))
        {
          image = new Image(path, name, dateAdded);
          images.add(image);
        }
        // Folders are built only while foldersLoaded is false. Because rows come newest first, a
        // new folder's cover is its newest existing image.
        if (!this.fragment.foldersLoaded && image != null)
        {
          File parentFile = new File(path).getParentFile();
          if ((parentFile != null) && (parentFile.exists()))
          {
            String folderPath = parentFile.getAbsolutePath();
            Folder existingFolder = this.fragment.findFolderByPath(folderPath);
            if (existingFolder == null)
            {
              Folder folder = new Folder();
              folder.name = parentFile.getName();
              folder.path = folderPath;
              folder.cover = image;
              List<Image> folderImages = new ArrayList<Image>();
              folderImages.add(image);
              folder.images = folderImages;
              this.fragment.folders.add(folder);
            }
            else
            {
              existingFolder.images.add(image);
            }
          }
        }
      }
      while (cursor.moveToNext());
      this.fragment.imageAdapter.setImages(images);
      if ((this.fragment.selectedPaths != null) && (this.fragment.selectedPaths.size() > 0))
        this.fragment.imageAdapter.selectByPaths(this.fragment.selectedPaths);
      // The flag is set after the folders are published. Later loads, such as the loader 0 restart
      // from the folder switch, refresh the images but keep the first folder list.
      if (!this.fragment.foldersLoaded)
      {
        this.fragment.folderAdapter.setFolders(this.fragment.folders);
        this.fragment.foldersLoaded = true;
      }
    }
  }
}
