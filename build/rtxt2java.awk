# Writes one R.java per library package from the libraries' R.txt files, taking each value from the
# app's final R.txt. Input lines: "<package> <path to R.txt>", sorted by package.
# Symbols of a library's R.txt that the final table lacks (leftovers of other versions) are skipped.
BEGIN {
  while ((getline line < final) > 0) {
    split(line, f, " ")
    key = f[2] " " f[3]
    val[key] = substr(line, index(line, f[3]) + length(f[3]) + 1)
    jt[key] = f[1]
  }
}
function flush(   t, dir, out, k, n, i, parts) {
  if (pkg == "") return
  dir = pkg; gsub(/\./, "/", dir); dir = gen "/" dir
  system("mkdir -p " dir)
  out = dir "/R.java"
  print "package " pkg ";\n\npublic final class R {" > out
  for (t in types) {
    print "  public static final class " t " {" > out
    n = split(types[t], parts, " ")
    for (i = 1; i <= n; i++) {
      k = t " " parts[i]
      print "    public static final " jt[k] " " parts[i] " = " val[k] ";" > out
    }
    print "  }" > out
  }
  print "}" > out
  close(out)
  delete types; delete seen
}
{
  if ($1 != pkg) { flush(); pkg = $1 }
  while ((getline line < $2) > 0) {
    split(line, f, " ")
    key = f[2] " " f[3]
    if (!(key in val) || (key in seen)) continue
    seen[key] = 1
    types[f[2]] = types[f[2]] " " f[3]
  }
  close($2)
}
END { flush() }
