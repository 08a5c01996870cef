#!/usr/bin/env bash
# Compiles the Kotlin files of src/main/java and stubs into target/classes with the Kotlin compiler
# that Maven copied into target/kotlin/compiler. The Java sources, stubs and R are given as Java
# source roots, so Kotlin and Java may use each other. The framework's own nullability annotations
# are ignored, as the SDK's android.jar has none.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mapfile -t files < <(find src/main/java stubs -name "*.kt" | sort)
java -cp "$T/kotlin/compiler/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:ignore -d $T/classes \
  -cp "$T/classes:$(cat $T/kotlin/classpath.txt)" \
  -Xjava-source-roots=src/main/java,stubs,$T/generated-sources/r "${files[@]}"
