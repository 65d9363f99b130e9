package com.api.yandexmusicxposed.xposed.yandex.models;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Lyrics flags nested in a track. Null means the flag was absent, which is not the same as false.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "hasAvailableSyncLyrics",
        "hasAvailableTextLyrics"
})
public class LyricsInfo {

    // Boxed so that an absent key stays null; when written, NON_NULL then leaves it out again
    // instead of writing false.
    @JsonProperty("hasAvailableSyncLyrics")
    public Boolean hasAvailableSyncLyrics;
    @JsonProperty("hasAvailableTextLyrics")
    public Boolean hasAvailableTextLyrics;
}
