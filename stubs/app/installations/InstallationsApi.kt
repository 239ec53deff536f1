// Stand-in for FirebaseInstallationsApi (app.installations.InstallationsApi), declared only.
package app.installations

interface InstallationsApi
