package com.api.yandexmusicxposed.xposed.yandex.models;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.json.JSONObject;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Track info model. It combines the mapped fields with a raw JSONObject that is set separately.
 */
@Getter
@Setter
@NoArgsConstructor
@ToString
@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"trackId", "quality", "codec", "bitrate", "transport", "key", "size", "gain", "urls", "url", "realId"})
public class TrackInfo {

    @JsonProperty("trackId")
    public String trackId;
    @JsonProperty("quality")
    public String quality;
    @JsonProperty("codec")
    public String codec;
    @JsonProperty("bitrate")
    public Integer bitrate;
    @JsonProperty("transport")
    public String transport;
    @JsonProperty("key")
    public String key;
    @JsonProperty("size")
    public Integer size;
    @JsonProperty("gain")
    public Boolean gain;
    @JsonProperty("urls")
    public List<String> urls;
    @JsonProperty("url")
    public String url;
    @JsonProperty("realId")
    public String realId;

    // Not annotated, so it is filled only through its setter. Until it is set, getTitle gives
    // trackId.
    private JSONObject fullInfo;
    private String title;
    private String artist;

    // Reads the title from fullInfo, not from the title field.
    public String getTitle() {
        // Falls back to trackId when fullInfo is unset or has no "title" key, so a track "42"
        // without one shows "42".
        return fullInfo == null ? trackId : fullInfo.optString("title", trackId);
    }
}
