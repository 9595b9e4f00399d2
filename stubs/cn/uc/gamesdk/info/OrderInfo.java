// Stand-in for the UC game SDK's order result; the game reads none of it.
package cn.uc.gamesdk.info;

public class OrderInfo {
}
