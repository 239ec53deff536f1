/*
 * Wraps one delegate object and an int kind behind many unrelated callback interfaces, so one
 * class serves as a field writer over a protobuf output, menu and popup callback, insets and
 * clip-content builder, measurement logger, schedule-table factory, object pool and more. Each
 * constructor fixes the kind and builds or stores the matching delegate, in several cases choosing
 * an implementation by Build.VERSION.SDK_INT. Methods cast the delegate to the type they need, so
 * a method called on an instance built for another kind fails at that cast. Only onClose and
 * onItemSelected read kind, to choose among the views they may hold.
 */
package app.bridge;

import common.Unchecked;

import adsapi.AdKind;
import adsapi.AdQuery;

import adsquery.QueryCallback;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c4_2;
import androidx.appcompat.widget.o2_2;
import androidx.datastore.preferences.protobuf.g0_2;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbtm;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.ads.zzfnt;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.internal.GenericIdpActivity;

import pagerhelp.PagerActions;

import fontstyle.StyleReader;

import actionbar.ToolbarBarHost;

import ads.client.ClientSettings;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupEntry;

import menuclick.ItemClickBridge;

import toolbarmenu.ToolbarMenuCallback;

import fontinfo.FontEntry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.LoggerHost;

import measurement.EventListener;
import measurement.EventRecorder;
import measurement.LogChannel;
import measurement.LogChannels;
import measurement.MeasurementCore;
import measurement.ResultCallback;
import measurement.ResultHandler;

import viewcompat.ClipContentBuilderApi31;
import viewcompat.ClipContentBuilderCompat;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderImpl;
import viewcompat.InsetsData;
import viewcompat.InsetsListener;
import viewcompat.LegacyInsetsBuilder;
import viewcompat.QueryTask;
import viewcompat.ViewFlags;
import viewcompat.ViewRegistry;

import accessibility.ViewCommand;

import errors.ServiceException;

import loading.ByteConverter;

import factory.ValueFactory;

import gmsclient.ServiceClient;
import gmsclient.ServiceStub;

import timing.TimeSource;

import provider.ValueProvider;

import config.ConfigBuilder;

import priority.TaskPriority;

import schedule.PriorityScheduleTable;
import schedule.ScheduleConfig;
import schedule.ScheduleFlag;

import navsupport.ItemSelectionListener;

import fontprovider.SignatureSource;

import objects.Equality;

import signals.SignalSource;

import pool.EntryFactory;
import pool.PooledEntry;

import panel.PanelController;

import appcheck.TokenResult;

public final class TypedDelegate implements o2_2, MenuCallback, StyleReader, ViewCommand, ByteConverter, ValueFactory, zzfnt, q_2, zzv, ResultCallback, EventListener, InsetsListener, Continuation {

	/**
	 * Set once per constructor: 7 clip content, 8 insets, 9 writer, 10 emoji, 11 overlay, 13 map,
	 * 14 or any other value a queue, 16 entry factory, or as passed; onClose and onItemSelected
	 * switch on 4 and 5.
	 */
	public final int kind;
	/**
	 * Holds whatever the kind needs; no type check happens until a method casts it.
	 */
	public final Object delegate;

	public TypedDelegate(InsetsData insets) {
		this.kind = 8;
		// Picks the insets builder by platform level: 30 and up, then 29, else the legacy builder.
		if(Build.VERSION.SDK_INT >= 30) {
			this.delegate = new InsetsBuilderApi30(insets);
		} else if(Build.VERSION.SDK_INT >= 29) {
			this.delegate = new InsetsBuilderApi29(insets);
		} else {
			this.delegate = new LegacyInsetsBuilder(insets);
		}
	}

	/**
	 * Stores any delegate with any kind without checking them against each other; a mismatch
	 * surfaces only when a method casts the delegate.
	 */
	public TypedDelegate(Object delegate, int kind) {
		super();
		this.kind = kind;
		this.delegate = delegate;
	}

	public TypedDelegate(androidx.datastore.preferences.protobuf.q_2 output) {
		super();
		this.kind = 9;
		Charset charset = g0_2.a;
		// A null output is rejected before anything is stored.
		if(output == null) {
			throw new NullPointerException("output");
		}

		this.delegate = output;
		// Points the output's c field back at this wrapper; writeGroup hands output.c to the
		// schema, so nested fields are written through this same object.
		output.c = this;
	}

	public TypedDelegate(Object delegate) {
		super();
		this.kind = 16;
		// The argument is not kept; the delegate is a new EntryFactory built around this instance.
		this.delegate = new EntryFactory(this);
	}

	public TypedDelegate(ViewGroup overlayId) {
		super();
		this.kind = 11;
		// Keeps the view group's overlay rather than the group itself.
		this.delegate = overlayId.getOverlay();
	}

	public TypedDelegate() {
		super();
		this.kind = 10;
		// From API 28 one emoji2 delegate type is used, on older levels the other.
		if(Build.VERSION.SDK_INT >= 28) {
			this.delegate = new androidx.emoji2.text.d_2();
		} else {
			this.delegate = new androidx.emoji2.text.c_2();
		}
	}

	public TypedDelegate(ClipData clipData, int kind1) {
		super();
		this.kind = 7;
		if(Build.VERSION.SDK_INT >= 31) {
			this.delegate = new ClipContentBuilderApi31(clipData, kind1);
		} else {
			this.delegate = new ClipContentBuilderCompat(clipData, kind1);
		}
	}

	/**
	 * Kind 8 gives an empty insets builder, split by SDK level the same way as the InsetsData
	 * constructor.
	 */
	public TypedDelegate(int kind) {
		super();
		this.kind = kind;
		if(kind == 8) {
			int sdk = Build.VERSION.SDK_INT;
			if(sdk >= 30) {
				this.delegate = new InsetsBuilderApi30();
			}
			else if(sdk >= 29) {
				this.delegate = new InsetsBuilderApi29();
			}
			else {
				this.delegate = new LegacyInsetsBuilder();
			}
		}
		else {
			// Kind 13 gets a HashMap; 14 and every other kind get an empty ArrayDeque, which
			// obtain and recycle use as their pool queue.
			switch(kind) {
				case 13: {
					this.delegate = new HashMap<>();
					break;
				}
				case 14: {
					this.delegate = new ArrayDeque<>();
					break;
				}
				default: {
					this.delegate = new ArrayDeque<>();
				}
			}
		}
	}

	@Override
	public final void accept(Object client, Object completion) {
		try {
			// The delegate must hold the request; client and completion arrive as plain Objects
			// and are cast to the service client and task completion source.
			com.google.android.gms.common.internal.u_2 request = (com.google.android.gms.common.internal.u_2)this.delegate;
			f_2 serviceClient = (ServiceClient)client;
			TaskCompletionSource source = (TaskCompletionSource)completion;
			zaa service = (ServiceStub)serviceClient.getService();
			Parcel parcel = service.zaa();
			zac.zac(parcel, request);
			service.zad(1, parcel);
			// The task completes with null only after the transaction call returns; if any earlier
			// step throws, the source is left unset and the throwable propagates.
			source.setResult(null);
		}
		catch(Throwable thrown) {
			// Any throwable, checked or not, leaves unchanged and unwrapped.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows a checked exception from a method that does not declare it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased and unchecked, so the original throwable is thrown as is; the
		// declared RuntimeException return only lets callers put throw in front of the call.
		throw (T)thrown;
	}

	public final void writeDouble(int fieldNumber, double value) throws IOException {
		androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2)this.delegate;
		// Sends the double's raw IEEE 754 bit pattern through the same call writeFixed64 uses, so
		// NaN payloads are kept as they are.
		output.M(fieldNumber, Double.doubleToRawLongBits(value));
	}

	public final void writeFixed32(int fieldNumber, int value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).K(fieldNumber, value);
	}

	public final void writeFixed64(int fieldNumber, long value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).M(fieldNumber, value);
	}

	/**
	 * Parameters come value first, unlike the other write methods; the float's raw bits go through
	 * the call writeFixed32 uses.
	 */
	public final void writeFloat(float value, int fieldNumber) throws IOException {
		androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2)this.delegate;
		output.K(fieldNumber, Float.floatToRawIntBits(value));
	}

	public final void writeGroup(int fieldNumber, k1_2 schema, Object message) throws IOException {
		androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2)this.delegate;
		androidx.datastore.preferences.protobuf.b_2 group = (androidx.datastore.preferences.protobuf.b_2)message;
		// The schema's output for the group must sit between the call with 3 and the call with 4;
		// it is written through output.c, which the kind 9 constructor points at this wrapper.
		output.U(fieldNumber, 3);
		schema.i(group, output.c);
		output.U(fieldNumber, 4);
	}

	/**
	 * Uses the same call as writeUInt64, so both are written alike.
	 */
	public final void writeInt64(int fieldNumber, long value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).X(fieldNumber, value);
	}

	/**
	 * Uses the same call as writeUInt32; only writeSInt32 changes the value before that kind of
	 * call.
	 */
	public final void writeInt32(int fieldNumber, int value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).O(fieldNumber, value);
	}

	public final void writeMessage(int fieldNumber, k1_2 schema, Object message) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).Q(fieldNumber, ((androidx.datastore.preferences.protobuf.b_2)message), schema);
	}

	public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.j_2 value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).I(fieldNumber, value);
	}

	public final void writeBool(int fieldNumber, boolean value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).G(fieldNumber, value);
	}

	/**
	 * Enums go through the same call as writeSInt32, but with the value unchanged.
	 */
	public final void writeEnum(int fieldNumber, int value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).V(fieldNumber, value);
	}

	public final void writeUInt64(int fieldNumber, long value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).X(fieldNumber, value);
	}

	public final void writeUInt32(int fieldNumber, int value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).O(fieldNumber, value);
	}

	/**
	 * Small magnitudes map to small unsigned values: -1 gives (-1 ^ -2) = 1, 1 gives (0 ^ 2) = 2,
	 * -2 gives (-1 ^ -4) = 3; the arithmetic shift by 31 spreads the sign bit over all 32 bits.
	 */
	public final void writeSInt32(int fieldNumber, int value) throws IOException {
		// zigzag encoding
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).V(fieldNumber, value >> 31 ^ value << 1);
	}

	/**
	 * Same mapping on 64 bits, shifting by 63; for example -3 becomes (-1 ^ -6) = 5 and 3 becomes
	 * (0 ^ 6) = 6.
	 */
	public final void writeSInt64(int fieldNumber, long value) throws IOException {
		// zigzag encoding
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).X(fieldNumber, value >> 63 ^ value << 1);
	}

	/**
	 * Signed fixed values share the unsigned fixed call with the bit pattern unchanged.
	 */
	public final void writeSFixed32(int fieldNumber, int value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).K(fieldNumber, value);
	}

	public final void writeSFixed64(int fieldNumber, long value) throws IOException {
		((androidx.datastore.preferences.protobuf.q_2)this.delegate).M(fieldNumber, value);
	}

	@Override
	public final void onEvent(String origin, String eventName, Bundle params) {
		boolean empty = TextUtils.isEmpty(origin);
		EventRecorder recorder = (EventRecorder)this.delegate;
		// Only a null or empty origin is accepted; any other origin throws before the recorder is
		// touched.
		if(!empty) {
			throw new IllegalStateException("Unexpected call on client side");
		}

		// zzb runs before recording, and the event is logged with origin auto, both flags true and
		// the current wall-clock time.
		recorder.zzb();
		recorder.recordEvent("auto", eventName, params, true, true, System.currentTimeMillis());
	}

	/**
	 * Cancels every pending message and callback posted with this menu as token, including the
	 * hover task that k schedules.
	 */
	@Override
	public final void d(MenuModel menu, MenuItem menuItem) {
		((CascadingPopup)this.delegate).handler.removeCallbacksAndMessages(menu);
	}

	/**
	 * Forwards all five arguments unchanged to the result handler.
	 */
	@Override
	public final void onResult(String name, int status, Throwable error, byte[] body, Map headers) {
		((ResultHandler)this.delegate).handleResult(name, status, error, body, headers);
	}

	@Override
	public final int weightOf(Object entry) {
		// The entry must be a FontEntry; weightOf and isItalic read its fields directly.
		return ((FontEntry)entry).weight;
	}

	public final androidx.appcompat.widget.s buildEmojiFontInfo(ProviderInfo providerInfo, PackageManager packageManager0) throws PackageManager.NameNotFoundException {
		String authority = providerInfo.authority;
		String packageName = providerInfo.packageName;
		// The signatures of the provider's own package are looked up through the delegate.
		Signature[] signatures = ((SignatureSource)this.delegate).signaturesOf(packageManager0, packageName);
		ArrayList certificates = new ArrayList<>();
		for(Signature signature : signatures) {
			certificates.add(signature.toByteArray());
		}

		// All signatures go into one inner list, so the result holds exactly one certificate set.
		List certificateSets = Collections.singletonList(certificates);
		return new androidx.appcompat.widget.s(authority, packageName, "emojicompat-emoji-font", certificateSets);
	}

	/**
	 * Builds a schedule table from one fresh c_2 per priority: DEFAULT sets b to 30000, HIGHEST to
	 * 1000 and VERY_LOW to 86400000, while c is 86400000 for all three.
	 */
	@Override
	public final Object get() {
		TimeSource clock = (TimeSource)((ValueProvider)this.delegate).get();
		ConfigBuilder builder = new ConfigBuilder(6);
		TaskPriority defaultPriority = TaskPriority.DEFAULT;
		androidx.activity.result.c_2 defaultConfig = new androidx.activity.result.c_2(23);
		Set defaultFlags = Collections.emptySet();
		if(defaultFlags == null) {
			throw new NullPointerException("Null flags");
		}
		defaultConfig.d = defaultFlags;
		defaultConfig.b = 30000L;
		defaultConfig.c = 86400000L;
		ScheduleConfig defaultSchedule = defaultConfig.n();
		((Map)builder.entries).put(defaultPriority, defaultSchedule);

		TaskPriority highestPriority = TaskPriority.HIGHEST;
		androidx.activity.result.c_2 highestConfig = new androidx.activity.result.c_2(23);
		Set highestFlags = Collections.emptySet();
		if(highestFlags == null) {
			throw new NullPointerException("Null flags");
		}
		highestConfig.d = highestFlags;
		highestConfig.b = 1000L;
		highestConfig.c = 86400000L;
		ScheduleConfig highestSchedule = highestConfig.n();
		((Map)builder.entries).put(highestPriority, highestSchedule);

		TaskPriority veryLowPriority = TaskPriority.VERY_LOW;
		androidx.activity.result.c_2 veryLowConfig = new androidx.activity.result.c_2(23);
		Set veryLowFlags = Collections.emptySet();
		if(veryLowFlags == null) {
			throw new NullPointerException("Null flags");
		}
		veryLowConfig.d = veryLowFlags;
		veryLowConfig.b = 86400000L;
		veryLowConfig.c = 86400000L;
		// VERY_LOW's empty flag set is replaced here, so its final flags hold only DEVICE_IDLE, in
		// an unmodifiable set.
		ScheduleFlag[] idleFlags = {ScheduleFlag.DEVICE_IDLE};
		Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
		if(idleFlagSet == null) {
			throw new NullPointerException("Null flags");
		}
		veryLowConfig.d = idleFlagSet;
		ScheduleConfig veryLowSchedule = veryLowConfig.n();
		((Map)builder.entries).put(veryLowPriority, veryLowSchedule);

		builder.clock = clock;
		// The clock is checked after being stored, so a null from the provider throws the missing
		// required property exception.
		if(clock == null) {
			throw new NullPointerException("missing required property: clock");
		}
		// Passes only when every TaskPriority constant has an entry; with three entries added, any
		// further constant would make this throw.
		if(((Map)builder.entries).keySet().size() < TaskPriority.values().length) {
			throw new IllegalStateException("Not all priorities have been configured");
		}
		Map entries = (Map)builder.entries;
		// The filled map goes to the table and the builder gets a new empty map, so the table
		// alone holds the entries.
		builder.entries = new HashMap<>();
		TimeSource configuredClock = (TimeSource)builder.clock;
		return new PriorityScheduleTable(configuredClock, entries);
	}

	@Override
	public final boolean isItalic(Object entry) {
		return ((FontEntry)entry).italic;
	}

	@Override
	public final void onClose(MenuModel menu) {
		int idx = this.kind;
		Object obj = this.delegate;
		// Kind 4 forwards to the ActionMenuView's callback E, kind 5 to the Toolbar's a0_3
		// callback; any other kind does nothing.
		switch(idx) {
			case 4: {
				MenuCallback callback = ((ActionMenuView)obj).E;
				if(callback != null) {
					callback.onClose(menu);
				}
				return;
			}
			case 5: {
				Toolbar toolbar = (Toolbar)obj;
				androidx.appcompat.widget.n_2 presenter = toolbar.a.C;
				// showing is false when the presenter is missing or its g() returns false.
				boolean showing = presenter != null && presenter.g();
				if(!showing) {
					Iterator iterator = ((CopyOnWriteArrayList)toolbar.P.c).iterator();
					if(iterator.hasNext()) {
						Unchecked.consume(iterator.next());
						throw null;
					}
				}

				MenuCallback callback = toolbar.a0_3;
				if(callback != null) {
					callback.onClose(menu);
				}
				return;
			}
			default: {
				return;
			}
		}
	}

	@Override
	public final boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
		int idx = this.kind;
		// handled starts true and is returned only on paths that confirm the item was taken.
		boolean handled = true;
		Object obj = this.delegate;
		switch(idx) {
			case 4: {
				androidx.appcompat.widget.q_2 listener = ((ActionMenuView)obj).J;
				if(listener != null) {
					ToolbarMenuCallback callback = (ToolbarMenuCallback)listener;
					Iterator iterator = ((CopyOnWriteArrayList)((Toolbar)callback.toolbar).P.c).iterator();
					if(iterator.hasNext()) {
						Unchecked.consume(iterator.next());
						throw null;
					}

					c4_2 clickListener = ((Toolbar)callback.toolbar).R;
					// Kind 4 reports true only when the Toolbar's R listener is set and its host's
					// window callback handles the item with feature id 0; a missing J or R
					// listener gives false.
					if(clickListener != null ? ((ToolbarBarHost)((ItemClickBridge)clickListener).host).windowCallback.onMenuItemSelected(0, menuItem) : false) {
						return handled;
					}
				}

				return false;
			}
			case 5: {
				MenuCallback callback = ((Toolbar)obj).a0_3;
				// Kind 5 returns false when the Toolbar has no callback, else the callback's own
				// answer.
				return callback == null || !callback.onItemSelected(menu, menuItem) ? false : handled;
			}
			default: {
				// Every other kind treats the delegate as a NavigationView: with a listener set,
				// the listener is notified and the item counts as handled whatever the listener
				// does; with none, the result is false.
				ItemSelectionListener listener = ((NavigationView)obj).s;
				if(listener != null) {
					listener.onItemChosen(menuItem);
				} else {
					handled = false;
				}
				return handled;
			}
		}
	}

	@Override
	public final boolean perform(View view) {
		PagerActions actions = (PagerActions)this.delegate;
		ViewPager2 viewPager2 = (ViewPager2)view;
		// Reads the current item from the view argument but moves actions.pager: at item 3 it asks
		// for item 2, and at item 0 it passes -1 on as is.
		int currentItem = viewPager2.getCurrentItem() - 1;
		ViewPager2 viewPager22 = actions.pager;
		// The move happens only when the pager's A flag is set, yet true is returned either way.
		if(viewPager22.A) {
			viewPager22.b(currentItem);
		}
		return true;
	}

	@Override
	public final Object then(Task task) {
		Uri uri = (Uri)this.delegate;
		int ignored = GenericIdpActivity.F;
		Uri.Builder buildUpon = uri.buildUpon();
		// Both branches return a rebuilt copy of the delegate URI; on failure it comes back
		// without a new fragment and the exception message is logged.
		if(task.isSuccessful()) {
			TokenResult result = (TokenResult)task.getResult();
			ServiceException error = result.error;
			if(error != null) {
				Log.w("GenericIdpActivity",
						"Error getting App Check token; using placeholder token instead. Error: "
						.concat(String.valueOf(error)));
			}
			// Replaces any fragment the URI had; a result carrying an error only adds the warning
			// above, and its token is still used.
			buildUpon.fragment("fac=" + result.token);
		} else {
			Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
		}
		return buildUpon.build();
	}

	public static void requestBannerQuery(Context context, AdQuery query, QueryCallback callback) {
		AdKind format = AdKind.BANNER;
		// Runs before either flag is read.
		zzbci.zza(context);
		if((Boolean)zzbdz.zzk.zze()) {
			zzbca zzkm = zzbci.zzkm;
			// Only when both flag checks are true does the query run as a QueryTask on the
			// zzcai.zzb executor and return at once; otherwise a zzbtm for the BANNER format is
			// built from the query's params and zzb(callback) is called directly.
			if((Boolean)ClientSettings.shared.flags.zzb(zzkm)) {
				zzcai.zzb.execute(new QueryTask(context, query, callback));
				return;
			}
		}
		new zzbtm(context, format, query.params, null).zzb(callback);
	}

	/**
	 * Elapsed time is the wall clock minus startTime, so startTime must come from
	 * System.currentTimeMillis: start 1000 and now 1250 report 250.
	 */
	@Override
	public final void zza(int code, long startTime) {
		((SignalSource)this.delegate).latencyTracker.zzd(code, System.currentTimeMillis() - startTime);
	}

	/**
	 * Same elapsed-time rule as zza, with the message passed along to zze.
	 */
	@Override
	public final void zzb(int code, long startTime, String message) {
		((SignalSource)this.delegate).latencyTracker.zze(code, System.currentTimeMillis() - startTime, message);
	}

	@Override
	public final void zza(zzs level, String message, List args, boolean primary, boolean secondary) {
		int ordinal = level.ordinal();
		Object obj = this.delegate;
		LogChannel channel;
		// Ordinal 0 has one channel; 1 and 4 take primary when primary is set, else secondary when
		// secondary is set, else the plain one, so primary wins when both are true; 3 has its own
		// channel, and 2 or anything above 4 uses logLevelOther.
		switch(ordinal) {
			case 0: {
				channel = ((MeasurementCore)obj).zzj().logLevel0;
				break;
			}
			case 1: {
				LogChannels channels = ((MeasurementCore)obj).zzj();
				if(primary) {
					channel = channels.logLevel1Primary;
					break;
				}
				if(!secondary) {
					channel = channels.logLevel1;
					break;
				}
				channel = channels.logLevel1Secondary;
				break;
			}
			case 4: {
				LogChannels channels = ((MeasurementCore)obj).zzj();
				if(primary) {
					channel = channels.logLevel4Primary;
					break;
				}
				if(!secondary) {
					channel = channels.logLevel4;
					break;
				}
				channel = channels.logLevel4Secondary;
				break;
			}
			default: {
				LoggerHost host = (MeasurementCore)obj;
				switch(ordinal) {
					case 3:
						channel = host.zzj().logLevel3;
						break;
					default:
						channel = host.zzj().logLevelOther;
						break;
				}
				break;
			}
		}
		// Only one to three args are passed on; with none or more than three, only the message is
		// logged. For args [a, b] the call is logWithTwoArgs(a, message, b), with the first
		// argument ahead of the message.
		int size = args.size();
		if(size != 1) {
			if(size != 2) {
				if(size != 3) {
					channel.log(message);
					return;
				}
				channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
				return;
			}
			channel.logWithTwoArgs(args.get(0), message, args.get(1));
			return;
		}
		channel.logWithArg(message, args.get(0));
	}

	@Override
	public final InsetsData onApplyInsets(View view, InsetsData insets) {
		AppBarLayout appBar = (AppBarLayout)this.delegate;
		WeakHashMap tags = ViewRegistry.tags;
		InsetsData applied;
		// The stored insets become the incoming ones only when the bar fits system windows,
		// otherwise null.
		if(ViewFlags.fitsSystemWindows(appBar)) {
			applied = insets;
		} else {
			applied = null;
		}
		// Work happens only when the stored value changes, so repeated equal insets cause no extra
		// layout; drawing is enabled only when field D is set and the top inset is positive.
		if(!Equality.same(appBar.p, applied)) {
			appBar.p = applied;
			appBar.setWillNotDraw(!(appBar.D != null && appBar.getTopInset() > 0));
			appBar.requestLayout();
		}
		// The insets are returned as received, not consumed.
		return insets;
	}

	/**
	 * Pairs with convert, which produces a ByteBuffer.
	 */
	@Override
	public final Class dataClass() {
		return ByteBuffer.class;
	}

	@Override
	public final void k(MenuModel menu, MenuEntry item) {
		CascadingPopup popup = (CascadingPopup)this.delegate;
		Handler handler = popup.handler;
		PopupEntry none = null;
		// A null token clears every pending callback and message on the handler, not only those
		// for this menu.
		handler.removeCallbacksAndMessages(null);
		int size = popup.openMenus.size();
		int index = 0;
		// Linear search by identity for the popup entry holding this menu; index ends as -1 when
		// none matches, and the method returns without posting.
		while(true) {
			if(index >= size) {
				index = -1;
				break;
			}
			if(menu == ((PopupEntry)popup.openMenus.get(index)).menuModel) {
				break;
			}
			index++;
		}
		if(index == -1) {
			return;
		}
		// The entry after the match goes to the hover task, or null when the match is last: for
		// open menus [A, B, C], hovering in B passes C and hovering in C passes null.
		index++;
		PopupEntry next = index < popup.openMenus.size() ? (PopupEntry)popup.openMenus.get(index) : none;
		HoverRunnable hoverTask = new HoverRunnable(this, next, item, menu, 0);
		// The task runs 200 ms of uptime later, posted with the menu as token so d can cancel it.
		long when = SystemClock.uptimeMillis() + 200L;
		popup.handler.postAtTime(hoverTask, menu, when);
	}

	@Override
	public final Object convert(byte[] data) {
		// wrap shares the array, so later changes to data show through the returned buffer.
		return ByteBuffer.wrap(data);
	}

	public final InsetsData buildInsets() {
		// The delegate must be one of the insets builders set by the kind 8 constructors.
		return ((InsetsBuilderImpl)this.delegate).build();
	}

	public final PooledEntry obtain() {
		PooledEntry entry;
		// Pool access locks on the queue itself, so obtain and recycle on different threads do not
		// interleave; an empty pool yields a new entry instead of null.
		synchronized((Queue)this.delegate) {
			entry = (PooledEntry)((Queue)this.delegate).poll();
		}
		return entry == null ? new PooledEntry() : entry;
	}

	public final void recycle(PooledEntry entry) {
		// An entry offered to a full pool is dropped rather than queued.
		synchronized((Queue)this.delegate) {
			// the pool keeps at most 10 entries
			if(((Queue)this.delegate).size() < 10) {
				((Queue)this.delegate).offer(entry);
			}
			return;
		}
	}

	public final void hideView(View view) {
		// 8 is View.GONE; the view is hidden only while it has a parent, but the controller's
		// state is set to 0 in every case.
		if(view.getParent() != null) {
			view.setVisibility(8);
		}
		((PanelController)this.delegate).setState(0);
	}
}
