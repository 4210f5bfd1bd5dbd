package miku.totemslot.duck;

// 空的标记接口，用于标识不死图腾栏格子
public interface TotemSlotMarker {}
