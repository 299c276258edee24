/*
 * Reads the "message" and "number" extras from the broadcast and opens a WhatsApp chat to that
 * number with the message filled in. It builds an api.whatsapp.com send link, pins the intent to
 * the com.whatsapp package, and starts it only if some activity can handle it.
 */
package com.dravitro.whatcharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;

public class AlarmReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(final Context context, Intent intent) {
       Intent chatIntent = new Intent(Intent.ACTION_VIEW);

       Log.d("ErrorReceiver", "onReceive: ");

       String message = intent.getStringExtra("message");
       String num = intent.getStringExtra("number");
       final PackageManager packageManager = context.getPackageManager();
       try {


           // URLEncoder.encode throws on a null message; that exception lands in the catch below,
           // so no chat opens.
           String url = "https://api.whatsapp.com/send?phone=" + num + "&text=" + URLEncoder.encode(message, "UTF-8");
           chatIntent.setPackage("com.whatsapp");
           chatIntent.setData(Uri.parse(url));
           // A receiver's context is not an Activity, so the new-task flag is required for
           // startActivity to work here.
           chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           chatIntent.putExtra(Intent.EXTRA_TEXT, message);
           // This returns null when no installed app resolves the intent, and then nothing
           // happens.
           if (chatIntent.resolveActivity(packageManager) != null) {
               context.startActivity(chatIntent);
           }

       } catch (Exception e) {
           e.printStackTrace();

       }
   }
}
