/*
 * Round-trips Track JSON through the shared App.MAPPER and checks how TrackInfo picks its title.
 * Reading must accept capitalised keys and unknown fields, and must turn empty lists or an empty
 * string into fallbacks. Writing must leave out computed getters, the unknown input field and
 * absent nested objects.
 */
package com.api.yandexmusicxposed.xposed.yandex.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.api.yandexmusicxposed.App;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONObject;
import org.junit.Test;

public class TrackMappingTest {

    /**
     * Uses the capitalised keys ID and Title and an unknown object; the cover uri keeps its
     * percent signs, so the write can be checked to copy them unchanged.
     */
    private static final String TRACK = "{\"ID\":\"42\",\"Title\":\"Song\",\"unknown\":{\"x\":1},"
            + "\"lyricsInfo\":{\"hasAvailableSyncLyrics\":true,\"hasAvailableTextLyrics\":false},"
            + "\"albums\":[{\"id\":1,\"title\":\"First\"},{\"id\":2,\"title\":\"Second\"}],"
            + "\"artists\":[{\"id\":7,\"name\":\"Ann\",\"cover\":{\"type\":\"pic\",\"uri\":\"c/%%\",\"prefix\":\"p\"}},"
            + "{\"id\":8,\"name\":\"Bob\"}],"
            + "\"derivedColors\":{\"average\":\"#111111\",\"waveText\":\"#222222\",\"miniPlayer\":\"#333333\","
            + "\"accent\":\"#444444\"}}";

    @Test
    public void readsAndWritesTrackThroughSharedMapper() throws Exception {
        Track track = App.MAPPER.readValue(TRACK, Track.class);
        assertEquals("42", track.id);
        assertEquals("Song", track.title);
        // The album name, the artist and the album all come from the first element of their lists.
        assertEquals("First", track.getAlbumName());
        assertEquals("Ann", track.getArtist());
        assertSame(track.albums.get(0), track.getAlbum());

        JsonNode written = App.MAPPER.readTree(App.MAPPER.writeValueAsString(track));
        // Neither the computed getters nor the unknown input field may appear in the output.
        for (String absent : new String[] {"type", "trackInfo", "albumName", "artist", "album", "unknown"}) {
            assertFalse(absent, written.has(absent));
        }
        assertEquals("c/%%", written.at("/artists/0/cover/uri").asText());
        assertEquals("pic", written.at("/artists/0/cover/type").asText());
        // The second artist has no cover, and the output leaves the key out rather than writing
        // null.
        assertFalse(written.at("/artists/1").has("cover"));
        assertEquals(true, written.at("/lyricsInfo/hasAvailableSyncLyrics").asBoolean());
        // asBoolean(true) returns true for a missing node, so this passes only if the key is
        // present and false.
        assertEquals(false, written.at("/lyricsInfo/hasAvailableTextLyrics").asBoolean(true));
        assertEquals("#444444", written.at("/derivedColors/accent").asText());
        assertEquals("#333333", written.at("/derivedColors/miniPlayer").asText());
    }

    @Test
    public void emptyOrMissingListsAndEmptyStringObject() throws Exception {
        // An empty string where an object belongs reads as null.
        Track track = App.MAPPER.readValue("{\"albums\":[],\"lyricsInfo\":\"\"}", Track.class);
        // With no albums, getAlbumName falls back to "Unknown" and getAlbum to null.
        assertEquals("Unknown", track.getAlbumName());
        assertNull(track.getAlbum());
        assertNull(track.lyricsInfo);

        // Lists that are absent give the same fallbacks as empty ones.
        Track bare = App.MAPPER.readValue("{\"id\":\"7\"}", Track.class);
        assertEquals("Unknown", bare.getAlbumName());
        assertEquals("Unknown", bare.getArtist());
        assertNull(bare.getAlbum());
    }

    @Test
    public void trackInfoTitleComesFromFullInfo() throws Exception {
        TrackInfo info = App.MAPPER.readValue(
                "{\"trackId\":\"42\",\"codec\":\"mp3\",\"bitrate\":320,\"urls\":[\"a\",\"b\"]}", TrackInfo.class);
        assertEquals("mp3", info.codec);
        assertEquals(Integer.valueOf(320), info.bitrate);
        assertEquals(2, info.urls.size());
        // Without full info, the title is the track id.
        assertEquals("42", info.getTitle());
        assertTrue(info.toString().contains("title=42"));
        info.setFullInfo(new JSONObject().put("title", "Named"));
        assertEquals("Named", info.getTitle());
        // Full info that lacks a title falls back to the track id again.
        info.setFullInfo(new JSONObject());
        assertEquals("42", info.getTitle());
    }
}
