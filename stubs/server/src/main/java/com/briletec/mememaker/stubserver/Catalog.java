// Stand-in for the app's backend server (not the app's code): the templates and categories read from
// data.json, with the server's rules for listing, paging, rating changes and search by picture.
package com.briletec.mememaker.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class Catalog {

    static final int RATING = 0;
    static final int DATE = 1;
    static final int SEARCH_RESULTS = 10;

    static final class Template {
        final int id;
        final String name;
        final String image;
        final int width;
        final int height;
        final Number date;
        final int categoryId;
        final JsonArray textCoordinates;
        final double[] colour;
        int rating;

        Template(JsonObject o, double[] colour) {
            id = o.get("id").getAsInt();
            name = o.get("name").getAsString();
            image = o.get("image").getAsString();
            width = o.get("width").getAsInt();
            height = o.get("height").getAsInt();
            rating = o.get("rating").getAsInt();
            date = o.get("date").getAsNumber();
            categoryId = o.get("categoryId").getAsInt();
            textCoordinates = o.has("textCoordinates") ? o.getAsJsonArray("textCoordinates") : new JsonArray();
            this.colour = colour;
        }

        float ratio() {
            return width != 0 ? (float) height / width : 1f;
        }
    }

    private final Map<Integer, String> categories = new LinkedHashMap<>();
    private final List<Template> templates = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    Catalog() {
        InputStream in = Catalog.class.getResourceAsStream("/mememaker-server/data.json");
        if (in == null) {
            throw new IllegalStateException("mememaker-server/data.json is not on the class path");
        }
        JsonObject data;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("id").getAsInt(), c.get("name").getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("templates")) {
            JsonObject o = e.getAsJsonObject();
            BufferedImage picture = Placeholder.draw(o.get("id").getAsInt(), o.get("width").getAsInt(), o.get("height").getAsInt());
            Template t = new Template(o, Placeholder.meanColour(picture));
            templates.add(t);
            images.put(t.image, Placeholder.png(picture));
        }
    }

    byte[] image(String path) {
        return images.get(path);
    }

    /** Each category with the picture of its first template; categories without templates are left out. */
    synchronized JsonArray categories() {
        JsonArray out = new JsonArray();
        categories.forEach((id, name) -> templates.stream().filter(t -> t.categoryId == id).findFirst().ifPresent(first -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("name", name);
            c.addProperty("firstTemplateFile", first.image);
            out.add(c);
        }));
        return out;
    }

    /**
     * Templates matching every given filter (null = no filter), ordered by type (null keeps the data
     * order), then page pageNumber (from 0) of pageSize items; without pageSize, all from the page's start.
     */
    synchronized JsonArray templates(Integer pageNumber, Integer pageSize, String tag, Integer categoryId,
                                     Integer type, Collection<Integer> ids) {
        List<Template> found = templates.stream()
                .filter(t -> ids == null || ids.isEmpty() || ids.contains(t.id))
                .filter(t -> categoryId == null || t.categoryId == categoryId)
                .filter(t -> tag == null || matches(t, tag))
                .collect(Collectors.toCollection(ArrayList::new));
        if (type != null && type == RATING) {
            found.sort(Comparator.comparingInt((Template t) -> -t.rating).thenComparingInt(t -> t.id));
        } else if (type != null && type == DATE) {
            found.sort(Comparator.comparingDouble((Template t) -> -t.date.doubleValue()).thenComparingInt(t -> t.id));
        }
        int page = pageNumber != null ? pageNumber : 0;
        int size = pageSize != null ? pageSize : found.size();
        long from = Math.min((long) page * size, found.size());
        long to = Math.min(from + size, found.size());
        return toJson(found.subList((int) from, (int) to));
    }

    // Every word of the tag must occur in the template's name, category or texts.
    private boolean matches(Template t, String tag) {
        StringBuilder text = new StringBuilder(t.name).append(' ').append(categories.getOrDefault(t.categoryId, ""));
        for (JsonElement c : t.textCoordinates) {
            JsonElement s = c.getAsJsonObject().get("text");
            if (s != null && !s.isJsonNull()) {
                text.append(' ').append(s.getAsString());
            }
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : tag.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Adds delta to the template's rating (never below 0); null when there is no such template. */
    synchronized JsonObject changeRating(int id, int delta) {
        for (Template t : templates) {
            if (t.id == id) {
                t.rating = Math.max(0, t.rating + delta);
                return toJson(t);
            }
        }
        return null;
    }

    /**
     * The templates nearest to the picture: distance of mean colours (0..1) plus the log of the
     * ratio of the aspect ratios, closest first.
     */
    synchronized JsonArray search(BufferedImage picture) {
        double[] colour = Placeholder.meanColour(picture);
        double ratio = (double) picture.getHeight() / picture.getWidth();
        Map<Template, Double> distance = new HashMap<>();
        for (Template t : templates) {
            double dr = colour[0] - t.colour[0], dg = colour[1] - t.colour[1], db = colour[2] - t.colour[2];
            distance.put(t, Math.sqrt(dr * dr + dg * dg + db * db) / (255 * Math.sqrt(3))
                    + Math.abs(Math.log(ratio / t.ratio())));
        }
        List<Template> nearest = templates.stream()
                .sorted(Comparator.comparingDouble((Template t) -> distance.get(t)).thenComparingInt(t -> t.id))
                .limit(SEARCH_RESULTS)
                .collect(Collectors.toList());
        return toJson(nearest);
    }

    private JsonArray toJson(List<Template> list) {
        JsonArray out = new JsonArray();
        list.forEach(t -> out.add(toJson(t)));
        return out;
    }

    // The fields of the app's MemeModel; text boxes get ids made from the template id.
    private JsonObject toJson(Template t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("date", t.date);
        o.addProperty("image", t.image);
        o.addProperty("width", t.width);
        o.addProperty("height", t.height);
        o.addProperty("rating", t.rating);
        o.addProperty("categoryId", t.categoryId);
        o.addProperty("category", categories.get(t.categoryId));
        o.addProperty("inFavorite", false);
        JsonArray coordinates = new JsonArray();
        for (int i = 0; i < t.textCoordinates.size(); i++) {
            JsonObject c = t.textCoordinates.get(i).getAsJsonObject().deepCopy();
            c.addProperty("id", t.id * 100 + i);
            c.addProperty("templateId", t.id);
            coordinates.add(c);
        }
        o.add("textCoordinates", coordinates);
        o.addProperty("topSpacing", 0);
        o.addProperty("bottomSpacing", 0);
        return o;
    }
}
