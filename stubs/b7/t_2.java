// Stand-in for Firebase Messaging's token Store (R8 name b7.t_2), declared only: the type of FirebaseMessaging.k.
package b7;

public final class t_2 {
}
