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

/**
 * Loads icons from URL strings and passes the results to the IconCallback instead of setting them
 * on the view.
 */
class QuickImageLoader extends AsyncImageLoader{
final NotifyCenterManager manager;

final IconCallback listener;

QuickImageLoader(NotifyCenterManager notifycentermanager, int i, boolean flag, IconCallback IconCallback){
super(i, flag);
manager = notifycentermanager;
listener = IconCallback;
}

@Override
public Object loadValue(Object obj){
obj = (String)obj;
return loadBitmap(((String) (obj)));
}

@Override
public void bindValue(View view, Object obj){
view = (ImageView)view;
obj = (Bitmap)obj;
setImage((ImageView) view, ((Bitmap) (obj)));
}

@Override
public int sizeOf(Object obj){
obj = (Bitmap)obj;
return getItemSize(((Bitmap) (obj)));
}

/**
 * Null or empty strings give null. Any failure in opening or decoding returns the bitmap so far,
 * usually null. The stream is closed on both paths.
 */
public Bitmap loadBitmap(String s){
Bitmap bitmap=null;
if(!TextUtils.isEmpty(s)){
InputStream is = null;
try{
URL url = new URL(s);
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
 * The view is not touched here. Without a listener, the result is dropped.
 */
public void setImage(ImageView imageview, Bitmap bitmap){
if(listener != null)
listener.setIcon(imageview, bitmap);
}

/**
 * The cache cost is the same for every bitmap: the item height in pixels, truncated, then squared.
 * For example, 48.5 px gives 48 × 48 = 2304.
 */
public int getItemSize(Bitmap bitmap){
float f = manager.context.getResources().getDimension(Dimens.notify_center_switch_item_height);
int i = (int)f;
return i * i;
}
}
