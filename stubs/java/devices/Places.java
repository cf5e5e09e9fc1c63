/*
 * Shared state behind the device and map-service stand-ins (AMap location and search, Google fused location):
 * where the device is, and which places the map services know.
 *
 * - Position: system property "devices.location" = "lat,lng" (decimal degrees, e.g. "36.665210,117.018530"),
 *   or "off" for a device that has no fix. Unset: the point of the first place in the places file (泉城广场, Jinan).
 * - Places: the JSON file named by system property "devices.places", default stubs/places.json (relative to the
 *   working directory, the project directory under Maven; else found next to the build's target directory).
 * Both are read on every call, so a test may change them between calls.
 */
package devices;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    /** One place of the data file. */
    public static final class Place {
        public String name;
        public String address;
        public String district;
        public String city;
        public String province;
        public String adcode;
        public double lat;
        public double lng;
    }

    private static final class Data {
        List<Place> places;
    }

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371000.0;

    private Places() {
    }

    public static List<Place> all() {
        File file = new File(System.getProperty("devices.places", "stubs/places.json"));
        if (!file.isFile()) {
            try {
                // target/classes -> project directory
                File classes = new File(Places.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                file = new File(classes.getParentFile().getParentFile(), "stubs/places.json");
            } catch (Exception e) {
                throw new IllegalStateException("places file not found: " + file, e);
            }
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(reader, Data.class);
            return data.places == null ? new ArrayList<Place>() : data.places;
        } catch (Exception e) {
            throw new IllegalStateException("places file unreadable: " + file, e);
        }
    }

    /** The device position {lat, lng}, or null when the setting is "off". */
    public static double[] position() {
        String setting = System.getProperty("devices.location");
        if (setting == null || setting.trim().isEmpty()) {
            Place first = all().get(0);
            return new double[]{first.lat, first.lng};
        }
        if ("off".equalsIgnoreCase(setting.trim())) {
            return null;
        }
        String[] parts = setting.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double distance(Place place, double lat, double lng) {
        return distance(place.lat, place.lng, lat, lng);
    }

    /** The place nearest to the point within maxMetres, or null. */
    public static Place nearest(double lat, double lng, double maxMetres) {
        Place best = null;
        double bestDistance = maxMetres;
        for (Place place : all()) {
            double d = distance(place, lat, lng);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<Place> around(double lat, double lng, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : all()) {
            if (distance(place, lat, lng) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, (a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
        return found;
    }

    /** True when the city named in a query ("济南", "济南市" or the city's adcode prefix) is the place's city. */
    public static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String wanted = city.trim();
        String shortName = place.city.endsWith("市") ? place.city.substring(0, place.city.length() - 1) : place.city;
        return wanted.startsWith(shortName) || wanted.equals(place.adcode.substring(0, 4) + "00");
    }

    /** True when the keyword is empty or contained in the place's name or address. */
    public static boolean matches(Place place, String keyword) {
        return keyword == null || keyword.isEmpty() || place.name.contains(keyword) || place.address.contains(keyword);
    }

    /** Runs the task later on the main looper, as the services deliver their answers. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
