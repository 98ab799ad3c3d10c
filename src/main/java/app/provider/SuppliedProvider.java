/*
 * Supplies one of three values from an AppModule, picked by the kind fixed at construction: kind 0
 * returns its message config, kind 1 its view config, and any other kind the layout inflater
 * system service of its application. Each value is passed to v.a before it is returned, and every
 * call reads the module again rather than caching.
 */
package app.provider;

import android.app.Application;
import android.view.LayoutInflater;

import config.ViewConfig;

import inject.ValueProvider;

import kotlin.reflect.v;

import v4.FiamMessageConfig;

public final class SuppliedProvider implements ValueProvider {
   public final int kind;
   public final AppModule holder;

   public SuppliedProvider(AppModule module, int kind) {
      this.kind = kind;
      this.holder = module;
   }

   @Override
	public final Object get() {
      switch(this.kind) {
      case 0:
         Object messageValue = this.holder.messageConfig;
         FiamMessageConfig messageConfig = (FiamMessageConfig)messageValue;
         v.a(messageConfig);
         return messageConfig;
      case 1:
         Object viewValue = this.holder.viewConfig;
         ViewConfig viewConfig = (ViewConfig)viewValue;
         v.a(viewConfig);
         return viewConfig;
      // Every kind other than 0 and 1 lands here, for example 2 or -1.
      default:
         Object applicationValue = this.holder.application;
         LayoutInflater inflater = (LayoutInflater)((Application)applicationValue).getSystemService("layout_inflater");
         v.a(inflater);
         return inflater;
      }
   }
}
