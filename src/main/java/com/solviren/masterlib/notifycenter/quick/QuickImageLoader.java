/*
 * Image loader that downloads icons through a URL connection and passes each bitmap to an
 * IconCallback instead of setting it on the view. It charges every cache entry the square of the
 * item height. loadValue, bindValue and sizeOf override the base loader's hooks and cast its keys
 * and values to a String, a Bitmap and an ImageView.
 */
package com.solviren.masterlib.notifycenter.quick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solviren.common.utils.ui.AsyncImageLoader;
import com.solviren.masterlib.Dimens;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.IconCallback;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class QuickImageLoader extends AsyncImageLoader{
final NotifyCenterManager manager;

final IconCallback listener;

QuickImageLoader(NotifyCenterManager centerManager, int threads, boolean cached, IconCallback iconCallback){
super(threads, cached);
manager = centerManager;
listener = iconCallback;
}

@Override
public Object loadValue(Object key){
return loadBitmap((String) key);
}

@Override
public void bindValue(View view, Object value){
setImage((ImageView) view, (Bitmap) value);
}

@Override
public int sizeOf(Object value){
return getItemSize((Bitmap) value);
}

/**
 * Returns null for an empty address or when opening or decoding fails; the stream is closed on
 * both the failure and the success path.
 */
public Bitmap loadBitmap(String address){
Bitmap bitmap=null;
if(!TextUtils.isEmpty(address)){
InputStream is = null;
try{
URL url = new URL(address);
URLConnection urlConnection = url.openConnection();
is = urlConnection.getInputStream();
bitmap = BitmapFactory.decodeStream(is);
}catch(Throwable throwable){
if(is != null)
try{
is.close();
}catch(Throwable t){
}
return bitmap;
}
if(is != null)
try{
is.close();
}catch(Throwable t){
}
}
return bitmap;
}

/**
 * Does nothing when no callback was given, so the view is left as it is.
 */
public void setImage(ImageView imageView, Bitmap bitmap){
if(listener != null)
listener.setIcon(imageView, bitmap);
}

/**
 * The bitmap is ignored, so every entry costs the same; the height is truncated to an int and then
 * squared, so a height of 48 px counts as 2304.
 */
public int getItemSize(Bitmap bitmap){
float itemHeight = manager.context.getResources().getDimension(Dimens.notify_center_switch_item_height);
int side = (int)itemHeight;
return side * side;
}
}
