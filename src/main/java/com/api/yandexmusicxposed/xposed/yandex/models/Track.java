/*
 * Maps one track to and from JSON with Lombok accessors, and adds three convenience readers over
 * the nested album and artist lists. Each reader looks only at the first list element.
 */
package com.api.yandexmusicxposed.xposed.yandex.models;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@Getter
@Setter
@NoArgsConstructor
@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Track {

    @JsonProperty("id")
    public String id;
    @JsonProperty("type")
    public String type;
    @JsonProperty("storageDir")
    public String storageDir;
    @JsonProperty("trackSource")
    public String trackSource;
    @JsonProperty("durationMs")
    public Integer durationMs;
    @JsonProperty("fileSize")
    public Integer fileSize;
    @JsonProperty("previewDurationMs")
    public Integer previewDurationMs;
    @JsonProperty("trackSharingFlag")
    public String trackSharingFlag;
    @JsonProperty("lyricsAvailable")
    public Boolean lyricsAvailable;
    @JsonProperty("lyricsInfo")
    public LyricsInfo lyricsInfo;
    @JsonProperty("realId")
    public String realId;
    @JsonProperty("title")
    public String title;
    @JsonProperty("albums")
    public List<Album> albums;
    @JsonProperty("available")
    public Boolean available;
    @JsonProperty("availableForPremiumUsers")
    public Boolean availableForPremiumUsers;
    @JsonProperty("availableFullWithoutPermission")
    public Boolean availableFullWithoutPermission;
    @JsonProperty("artists")
    public List<Artist> artists;
    @JsonProperty("coverUri")
    public String coverUri;
    @JsonProperty("ogImage")
    public String ogImage;
    @JsonProperty("rememberPosition")
    public Boolean rememberPosition;
    /**
     * Excluded from JSON in both directions and private, so it is reached only through the Lombok
     * getter and setter, and it stays null until code sets it.
     */
    @JsonIgnore
    private TrackInfo trackInfo;
    @JsonProperty("disclaimers")
    public List<Object> disclaimers;
    @JsonProperty("derivedColors")
    public DerivedColors derivedColors;

    /**
     * Without JsonIgnore, Jackson would treat this getter as an albumName property and write it
     * out.
     */
    @JsonIgnore
    public String getAlbumName() {
        List<Album> list = getAlbums();
        // A missing or empty list yields "Unknown". Only the first album is looked at.
        if (list == null || list.isEmpty()) return "Unknown";

        Album album = list.get(0);
        // An album that is present but has no title also gives "Unknown", so this method never
        // returns null.
        if (album.getTitle() == null) return "Unknown";

        return album.getTitle();
    }

    @JsonIgnore
    public String getArtist() {
        List<Artist> list = getArtists();
        // Same rules as getAlbumName, so a track by artists A and B reports only A.
        if (list == null || list.isEmpty()) return "Unknown";

        Artist artist = list.get(0);
        if (artist.getName() == null) return "Unknown";

        return artist.getName();
    }

    /**
     * Unlike the two readers above, this returns null rather than a placeholder when there is no
     * album, so callers must check for null.
     */
    @JsonIgnore
    public Album getAlbum() {
        List<Album> list = getAlbums();
        if (list == null || list.isEmpty()) return null;

        return list.get(0);
    }
}
