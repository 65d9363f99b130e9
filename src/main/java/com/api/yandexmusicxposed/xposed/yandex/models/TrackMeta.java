/*
 * Plain data holder for one track's identifier, title and artist, with Lombok generating accessors
 * and constructors.
 */
package com.api.yandexmusicxposed.xposed.yandex.models;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class TrackMeta {
    private String trackId;
    private String title;
    private String artist;
}
