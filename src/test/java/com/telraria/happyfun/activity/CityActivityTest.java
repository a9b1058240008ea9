/*
 * Drives the city picker in two ways: the button showing the caller's current city, and a tap on a
 * row of the city grid that loads from the server. Each way must store the city under
 * "default_city" in the main shared-preferences file, post the city name as a String event on the
 * default EventBus, and finish the screen.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import common.util.CacheDirs;
import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest extends HostTestSupport {

	/**
	 * Collects every String posted on the bus through EventBus's onEvent naming, keeping them in
	 * arrival order.
	 */
	public static class Events {
		final List<String> cities = new ArrayList<String>();

		public void onEvent(String city) {
			cities.add(city);
		}
	}

	private static String defaultCity() {
		// The preferences file is named by the enum constant's name, and null means no city has
		// been saved.
		return RuntimeEnvironment.getApplication().getSharedPreferences(CacheDirs.PrefsName.MAIN_SHAREDPREF.name(),
				Context.MODE_PRIVATE).getString("default_city", null);
	}

	/** The default-city button and a tap on a city of the grid each save, post and close. */
	@Test
	public void defaultCityAndGridTapSaveAndPost() {
		Events events = new Events();
		EventBus.getDefault().register(events);
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class)
					.putExtra("current_city", "广州");
			CityActivity city = launch(CityActivity.class, intent).get();
			// The button's label comes from the "current_city" extra.
			assertEquals("广州", ((TextView) city.findViewById(R.id.btn_defaultcity)).getText().toString());
			click(city, R.id.btn_defaultcity);
			assertEquals("广州", defaultCity());
			assertTrue(city.isFinishing());

			CityActivity grid = launch(CityActivity.class, intent).get();
			GridView cities = (GridView) grid.findViewById(R.id.gv_city);
			// The grid's adapter is set only after the city list arrives from the server.
			waitFor(() -> cities.getAdapter() != null);
			assertEquals(9, cities.getAdapter().getCount());
			// Builds the view for row 1 and clicks its button, running the same listener that a
			// tap on the grid runs.
			cities.getAdapter().getView(1, null, cities).findViewById(R.id.btn_item_city).performClick();
			assertEquals("上海", defaultCity());
			assertTrue(grid.isFinishing());
			// The button's event comes first and the grid's second, one for each action.
			assertEquals(List.of("广州", "上海"), events.cities);
		} finally {
			// The default bus is shared by the whole process, so the subscriber is removed even
			// when an assertion fails.
			EventBus.getDefault().unregister(events);
		}
	}
}
